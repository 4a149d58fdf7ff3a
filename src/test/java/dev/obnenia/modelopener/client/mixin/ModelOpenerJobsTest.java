/*
 * Checks the mod's metadata and mixin config, the preview renderers the GuiRendererMixin handler
 * registers, what each preview kind submits when drawn, the bounds its elements report, and when
 * boss bars are drawn above a screen. Most tests begin with ModelOpenerExample.startGuiRenderer.
 * That call also builds a new client and makes it the one class_310.method_1551 returns, so
 * lighting, lastSubmission and any options a test changes belong to that test's client. After a
 * draw, results are read back from this client: the lighting type last set up and the last
 * submission its feature render dispatcher drew.
 */
package dev.obnenia.modelopener.client.mixin;

import static dev.obnenia.modelopener.client.mixin.ModelOpenerExample.GUI_SCALE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import dev.obnenia.modelopener.client.ui.preview.EntityItemPreviewGuiElementRenderState;
import dev.obnenia.modelopener.client.ui.preview.EntityItemPreviewGuiElementRenderer;
import dev.obnenia.modelopener.client.ui.preview.EntityPreviewGuiElementRenderState;
import dev.obnenia.modelopener.client.ui.preview.EntityPreviewGuiElementRenderer;
import dev.obnenia.modelopener.client.ui.preview.ItemPreviewGuiElementRenderState;
import dev.obnenia.modelopener.client.ui.preview.ItemPreviewGuiElementRenderer;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_10017;
import net.minecraft.class_11228;
import net.minecraft.class_11239;
import net.minecraft.class_11256;
import net.minecraft.class_11540;
import net.minecraft.class_11684;
import net.minecraft.class_308;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_437;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_757;
import net.minecraft.class_8030;

import org.joml.Matrix3x2f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class ModelOpenerJobsTest {
    /**
     * Moves x to 5 + 2x and y to 7 + 2y. The corners (10, 20) and (74, 84) used below land on (25,
     * 47) and (153, 175).
     */
    private static final Matrix3x2f POSE = new Matrix3x2f().translate(5, 7).scale(2);

    /**
     * Reads the renderer's private map from element class to renderer. After startGuiRenderer this
     * map holds whatever the handler wrote back.
     */
    private static Map<?, ?> renderers(class_11228 guiRenderer) throws ReflectiveOperationException {
        return (Map<?, ?>) ModelOpenerExample.readField(class_11228.class, guiRenderer, "field_59918");
    }

    /** The last submission that was drawn, once the queue has been drawn empty. */
    private static class_11684.Submission lastSubmission() {
        // The queue must be empty first. Otherwise a renderer that submitted but never drew would
        // let the drawn list show an older submission.
        assertTrue(class_310.method_1551().field_1773.method_72911().method_73003().isEmpty());
        return ModelOpenerExample.lastDrawnSubmission();
    }

    /**
     * This is the type the last draw set up, and it stays until another draw sets one. Checking it
     * after a second draw therefore shows that draw set it again.
     */
    private static class_308.class_11274 lighting() {
        return class_310.method_1551().field_1773.method_71114().current;
    }

    @Test
    void modIsClientSideAndItsMixinConfigNamesBothMixins() throws Exception {
        JsonObject mod = ModelOpenerExample.readJson("fabric.mod.json");
        assertEquals("modelopener", mod.get("id").getAsString());
        assertEquals("client", mod.get("environment").getAsString());
        assertEquals("modelopener.mixins.json", mod.getAsJsonArray("mixins").get(0).getAsString());

        JsonObject mixins = ModelOpenerExample.readJson("modelopener.mixins.json");
        assertEquals(GuiRendererMixin.class.getPackageName(), mixins.get("package").getAsString());
        // The client array is compared as JSON text, so both the names and their order must match.
        assertEquals("[\"GameRendererBossBarMixin\",\"GuiRendererMixin\"]", mixins.getAsJsonArray("client").toString());
    }

    @Test
    void registersEveryPreviewRendererWithTheClientsDispatcherIntoAnUnmodifiableMap() throws Exception {
        // There are no game renderers here, so every counted entry came from the handler.
        Map<?, ?> renderers = renderers(ModelOpenerExample.startGuiRenderer(List.of()));

        assertEquals(33, renderers.size());
        assertTrue(renderers.get(ItemPreviewGuiElementRenderState.class) instanceof ItemPreviewGuiElementRenderer);
        for (Class<?> slotClass : EntityItemPreviewGuiElementRenderState.elementClasses()) {
            // Each entity-item slot class maps to a renderer that reports that same class.
            assertSame(slotClass, ((EntityItemPreviewGuiElementRenderer<?>) renderers.get(slotClass)).method_70903());
        }
        for (Class<?> slotClass : EntityPreviewGuiElementRenderState.elementClasses()) {
            EntityPreviewGuiElementRenderer<?> renderer = (EntityPreviewGuiElementRenderer<?>) renderers.get(slotClass);
            assertSame(slotClass, renderer.method_70903());
            // Each entity renderer holds the current client's entity render dispatcher: the very
            // same object, not merely an equal one.
            assertSame(class_310.method_1551().method_1561(), ModelOpenerExample.readField(EntityPreviewGuiElementRenderer.class, renderer, "entityRenderDispatcher"));
        }
        // The handler's map replaced the constructor's copy, so this shows that the handler's own
        // map refuses changes.
        assertThrows(UnsupportedOperationException.class, () -> renderers.remove(ItemPreviewGuiElementRenderState.class));
    }

    @Test
    void keepsARendererAlreadyRegisteredForAPreviewClass() throws Exception {
        Class<? extends EntityItemPreviewGuiElementRenderState> slotClass = EntityItemPreviewGuiElementRenderState.elementClasses().get(3);
        class_11239<?> gameRenderer = new EntityItemPreviewGuiElementRenderer<>(slotClass, new class_4597.class_4598());

        // The game already supplies a renderer for the slot class at index 3. The handler must
        // leave it in place and add only the rest, so the count stays 33 and the same instance is
        // found.
        Map<?, ?> renderers = renderers(ModelOpenerExample.startGuiRenderer(List.of(gameRenderer)));

        assertEquals(33, renderers.size());
        assertSame(gameRenderer, renderers.get(slotClass));
    }

    @Test
    void drawsTheItemPreviewMirroredAtFullLightWithTheItemsOwnLighting() throws Exception {
        class_11228 guiRenderer = ModelOpenerExample.startGuiRenderer(List.of());
        class_11540 item = new class_11540(true);

        // A 3D-lit item draws under the name item_preview and sets up the 3D item lighting.
        String textureName = guiRenderer.draw(new ItemPreviewGuiElementRenderState(POSE, item, 10, 20, 74, 84, 1.5F, null), GUI_SCALE).textureName();
        class_11684.Submission submission = lastSubmission();

        assertEquals("item_preview", textureName);
        assertEquals(class_308.class_11274.field_60027, lighting());
        assertSame(item, submission.renderState());
        // 15728880 is 15 << 20 plus 15 << 4: both packed light values at their top value of 15.
        assertEquals(15728880, submission.light());
        assertEquals(class_4608.field_21444, submission.overlay());
        Matrix4f pose = submission.pose();
        // After scaling, x stays positive while y and z come out negative, so the item is flipped
        // on those two axes.
        assertTrue(pose.m00() > 0 && pose.m11() < 0 && pose.m22() < 0);

        // The same renderer switches to flat item lighting for an item that is not 3D-lit, so the
        // lighting is chosen on every draw.
        guiRenderer.draw(new ItemPreviewGuiElementRenderState(POSE, new class_11540(false), 10, 20, 74, 84, 1.5F, null), GUI_SCALE);
        assertEquals(class_308.class_11274.field_60026, lighting());
    }

    @Test
    void entityItemSlotsWrapToTheirClassAndDrawUnderTheirOwnName() throws Exception {
        class_11228 guiRenderer = ModelOpenerExample.startGuiRenderer(List.of());
        EntityItemPreviewGuiElementRenderState wrapped = EntityItemPreviewGuiElementRenderState.create(17, POSE, new class_11540(false), 0, 0, 32, 32, 1.0F, null);

        // Slot -1 gives the class at index 15 and slot 17 the class at index 1. Both fit a slot
        // taken modulo 16 with a non-negative result.
        assertSame(EntityItemPreviewGuiElementRenderState.elementClasses().get(15), EntityItemPreviewGuiElementRenderState.create(-1, POSE, new class_11540(false), 0, 0, 32, 32, 1.0F, null).getClass());
        assertSame(EntityItemPreviewGuiElementRenderState.elementClasses().get(1), wrapped.getClass());

        String textureName = guiRenderer.draw(wrapped, GUI_SCALE).textureName();
        class_11684.Submission submission = lastSubmission();

        // The texture name joins a prefix to the slot class's simple name, so each slot class
        // draws under a name of its own.
        assertEquals("entity_item_preview_EntityItemPreviewSlot1RenderState", textureName);
        assertEquals(class_308.class_11274.field_60026, lighting());
        assertEquals(15728880, submission.light());
        assertEquals(class_4608.field_21444, submission.overlay());
        assertTrue(submission.pose().m11() < 0 && submission.pose().m22() < 0);
    }

    @Test
    void entityPreviewTranslatesThenRotatesAndTurnsTheCameraWithoutTouchingTheCallersAngle() throws Exception {
        class_11228 guiRenderer = ModelOpenerExample.startGuiRenderer(List.of());
        Vector3f translation = new Vector3f(2, 0, 0);
        Quaternionf rotation = new Quaternionf().rotateY((float) Math.PI / 2);
        Quaternionf cameraAngle = new Quaternionf().rotateX(0.5F);
        class_10017 entity = new class_10017();

        assertSame(EntityPreviewGuiElementRenderState.elementClasses().get(15), EntityPreviewGuiElementRenderState.create(-1, POSE, entity, translation, rotation, null, 0, 0, 48, 96, 1.0F, null).getClass());
        // Slots 19 and 3 both map to the class at index 3, which is why the turned and unturned
        // draws share a texture name.
        String textureName = guiRenderer.draw(EntityPreviewGuiElementRenderState.create(19, POSE, entity, translation, rotation, cameraAngle, 0, 0, 48, 96, 1.0F, null), GUI_SCALE).textureName();
        class_11684.Submission turned = lastSubmission();
        String unturnedTextureName = guiRenderer.draw(EntityPreviewGuiElementRenderState.create(3, POSE, entity, translation, rotation, null, 0, 0, 48, 96, 1.0F, null), GUI_SCALE).textureName();
        class_11684.Submission unturned = lastSubmission();

        assertEquals("entity_preview_EntityPreviewSlot3RenderState", textureName);
        assertEquals(textureName, unturnedTextureName);
        assertEquals(class_308.class_11274.field_60028, lighting());
        assertSame(entity, turned.renderState());
        // The stand-in's draw centres the 48 by 96 element: 24 across, 48 down.
        Matrix4f expected = new Matrix4f().translate(24, 48, 0).translate(translation).rotate(rotation);
        // The caller's translation is applied before the rotation. Rotating first would turn the
        // (2, 0, 0) offset into (0, 0, -2).
        assertTrue(expected.equals(turned.pose(), 1e-5F), turned.pose().toString());
        // The camera orientation is the caller's angle inverted, rotateX(-0.5), followed by a half
        // turn about Y.
        assertTrue(new Quaternionf().rotateX(-0.5F).rotateY((float) Math.PI).equals(turned.cameraOrientation(), 1e-6F));
        // The caller's quaternion still holds its rotation of 0.5 about X, so the renderer did not
        // change it in place.
        assertEquals(new Quaternionf().rotateX(0.5F), cameraAngle);
        // With no camera angle the orientation is the bare identity, with no half turn added.
        assertEquals(new Quaternionf(), unturned.cameraOrientation());
    }

    @Test
    void boundsAreTheMovedCornersClippedByTheScissorArea() {
        // All three element kinds get the same pose, corners and scissor area, so they must report
        // the same bounds.
        List<Function<class_8030, class_11256>> elements = List.of(
                scissor -> new ItemPreviewGuiElementRenderState(POSE, new class_11540(false), 10, 20, 74, 84, 1.0F, scissor),
                scissor -> EntityItemPreviewGuiElementRenderState.create(2, POSE, new class_11540(false), 10, 20, 74, 84, 1.0F, scissor),
                scissor -> EntityPreviewGuiElementRenderState.create(2, POSE, new class_10017(), new Vector3f(), new Quaternionf(), null, 10, 20, 74, 84, 1.0F, scissor)
        );
        for (Function<class_8030, class_11256> element : elements) {
            // Without a scissor area the bounds are the moved corners: 153 - 25 = 128 across and
            // 175 - 47 = 128 down.
            assertEquals(new class_8030(25, 47, 128, 128), element.apply(null).comp_4274());
            // The 120 by 120 scissor area cuts both axes at 120, leaving 120 - 25 = 95 across and
            // 120 - 47 = 73 down.
            assertEquals(new class_8030(25, 47, 95, 73), element.apply(new class_8030(0, 0, 120, 120)).comp_4274());
            // A 20 by 20 scissor area ends before the moved bounds start at (25, 47). They do not
            // overlap, so the bounds are null.
            assertNull(element.apply(new class_8030(0, 0, 20, 20)).comp_4274());
        }
    }

    @Test
    void drawsTheBossBarAboveTheModsScreensOnlyWhileTheHudShows() throws Exception {
        // Called only to build a fresh client whose HUD and options this test changes. The
        // renderer itself is not used.
        ModelOpenerExample.startGuiRenderer(List.of());
        class_310 client = class_310.method_1551();
        class_437 modScreen = new ModelOpenerExample.PreviewScreen();
        String modScreenDrawn = "screen " + ModelOpenerExample.PreviewScreen.class.getName();

        assertEquals(List.of(modScreenDrawn, "boss bars"), ModelOpenerExample.drawScreen(client.field_1773, modScreen).drawn);
        assertEquals(List.of("screen net.minecraft.class_437"), ModelOpenerExample.drawScreen(client.field_1773, new class_437()).drawn);
        // A game renderer built with a null client draws no boss bars, even for the mod's screen.
        assertEquals(List.of(modScreenDrawn), ModelOpenerExample.drawScreen(new class_757(null), modScreen).drawn);
        client.field_1705 = null;
        // With no HUD there is no boss bar HUD to draw from, so only the screen is drawn.
        assertEquals(List.of(modScreenDrawn), ModelOpenerExample.drawScreen(client.field_1773, modScreen).drawn);
        // The HUD is restored before it is hidden, so the last check depends only on the hidden
        // flag.
        client.field_1705 = new class_329();
        client.field_1690.field_1842 = true;
        assertEquals(List.of(modScreenDrawn), ModelOpenerExample.drawScreen(client.field_1773, modScreen).drawn);
    }
}
