// The example: it stands where the game and the mixin weaving stand, on the stand-ins in stubs/,
// and runs the mod's own code from there. It is not part of the mod's jar.
package dev.obnenia.modelopener.client.mixin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.obnenia.modelopener.client.ui.preview.EntityItemPreviewGuiElementRenderState;
import dev.obnenia.modelopener.client.ui.preview.EntityPreviewGuiElementRenderState;
import dev.obnenia.modelopener.client.ui.preview.ItemPreviewGuiElementRenderState;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import net.minecraft.class_10017;
import net.minecraft.class_11228;
import net.minecraft.class_11239;
import net.minecraft.class_11246;
import net.minecraft.class_11256;
import net.minecraft.class_11540;
import net.minecraft.class_11659;
import net.minecraft.class_11684;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_4597;
import net.minecraft.class_757;
import net.minecraft.class_8030;

import org.joml.Matrix3x2f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Its main method runs five numbered stages and prints what each one yields. startGuiRenderer,
 * drawScreen and the read helpers are shared with ModelOpenerJobsTest, which asserts on the same
 * results.
 */
public final class ModelOpenerExample {
    /**
     * Every draw passes this as the GUI scale, and the stub renderer hands it to method_70907 with
     * the element's height to get the vertical offset. The test imports it so both use one scale.
     */
    public static final int GUI_SCALE = 2;
    /**
     * Prints matrices and quaternions with at most three decimals and no trailing zeros, so
     * 0.4794255 shows as 0.479 and 2.0 as 2.
     */
    private static final DecimalFormat NUMBER = new DecimalFormat("0.###");

    /** A screen of the mod's own: its class lies in the mod's packages. */
    public static class PreviewScreen extends class_437 {
    }

    /**
     * Builds the client and the GUI renderer as the game does, then runs GuiRendererMixin's handler
     * as the woven constructor would at its end.
     */
    public static class_11228 startGuiRenderer(List<class_11239<?>> gameRenderers) throws ReflectiveOperationException {
        // This must come first. Building the client makes it the one class_310.method_1551
        // returns, so the later helpers that read the current client, such as lastDrawnSubmission
        // and draw, see this client and not one from an earlier call.
        class_310 client = new class_310();
        class_11246 frameSubmitList = new class_11246();
        class_4597.class_4598 bufferSource = new class_4597.class_4598();
        class_11659 texturePool = new class_11659();
        // This is the dispatcher of this client's renderer. The tests read what the previews drew
        // from this same object.
        class_11684 featureRenderDispatcher = client.field_1773.method_72911();
        // The constructor keys each given renderer by its method_70903 class. With an empty list
        // its map starts empty, so every entry found afterwards came from the handler.
        class_11228 guiRenderer = new class_11228(frameSubmitList, bufferSource, texturePool, featureRenderDispatcher, gameRenderers);

        // The handler is an instance method of GuiRendererMixin, so it runs on this empty subclass
        // object. The renderer's map field is copied into the object's field of the same name
        // before the call and copied back after it, which lets the handler see and replace the
        // renderer's own map.
        GuiRendererMixin mixin = new GuiRendererMixin() {
        };
        copyField("field_59918", class_11228.class, guiRenderer, GuiRendererMixin.class, mixin);
        // The handler is found by its exact name and parameter types, so a change to its signature
        // makes this throw NoSuchMethodException.
        Method handler = GuiRendererMixin.class.getDeclaredMethod("modelopener$registerPreviewRenderers", class_11246.class, class_4597.class_4598.class, class_11659.class, class_11684.class, List.class, CallbackInfo.class);
        handler.setAccessible(true);
        // The handler gets the arguments the renderer was built with, plus a callback info that is
        // not cancellable and is named for the constructor.
        handler.invoke(mixin, frameSubmitList, bufferSource, texturePool, featureRenderDispatcher, gameRenderers, new CallbackInfo("<init>", false));
        // Without this copy back, the renderer keeps only the game's renderers, and its draw
        // throws IllegalStateException for every preview class that list did not hold.
        copyField("field_59918", GuiRendererMixin.class, mixin, class_11228.class, guiRenderer);
        return guiRenderer;
    }

    /**
     * Draws the screen as the game's renderer does, through GameRendererBossBarMixin's redirect, and
     * returns the context it drew on.
     */
    public static class_332 drawScreen(class_757 gameRenderer, class_437 screen) throws ReflectiveOperationException {
        // The redirect reads the client from the mixin's field_4015, so the renderer's client is
        // copied in first. A renderer built with a null client draws no boss bars, as the test
        // checks.
        GameRendererBossBarMixin mixin = new GameRendererBossBarMixin() {
        };
        copyField("field_4015", class_757.class, gameRenderer, GameRendererBossBarMixin.class, mixin);
        Method redirect = GameRendererBossBarMixin.class.getDeclaredMethod("modelopener$renderBossBarAboveModScreens", class_437.class, class_332.class, int.class, int.class, float.class);
        redirect.setAccessible(true);
        // Each call gets a fresh context, so its drawn list holds only this screen's draw and,
        // when the redirect adds them, the boss bars.
        class_332 context = new class_332();
        redirect.invoke(mixin, screen, context, 0, 0, 1.0F);
        return context;
    }

    /**
     * getDeclaredField looks only at fields declared by owner itself, so owner must be the
     * declaring class. setAccessible lets it read private fields.
     */
    public static Object readField(Class<?> owner, Object instance, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(instance);
    }

    /**
     * The resource is looked up from the classpath root. The top-level JSON value must be an
     * object, or getAsJsonObject throws IllegalStateException. The reader is closed on every path.
     */
    public static JsonObject readJson(String resource) throws Exception {
        try (Reader reader = new InputStreamReader(ModelOpenerExample.class.getResourceAsStream("/" + resource), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    /** The submission that the client's feature render dispatcher drew last. */
    public static class_11684.Submission lastDrawnSubmission() {
        // This follows the client that method_1551 currently returns, meaning the one from the
        // last startGuiRenderer call. Only submissions the dispatcher's method_73002 moved out of
        // the queue are listed here. If nothing has been drawn yet, get(-1) throws
        // IndexOutOfBoundsException.
        List<class_11684.Submission> drawn = class_310.method_1551().field_1773.method_72911().drawn;
        return drawn.get(drawn.size() - 1);
    }

    private static void copyField(String name, Class<?> fromClass, Object from, Class<?> toClass, Object to) throws ReflectiveOperationException {
        Field target = toClass.getDeclaredField(name);
        target.setAccessible(true);
        // setAccessible also lets this overwrite the renderer's private final map field.
        target.set(to, readField(fromClass, from, name));
    }

    public static void main(String[] args) throws Exception {
        System.out.println("== 0. Loading");
        JsonObject mod = readJson("fabric.mod.json");
        System.out.println("mod " + mod.get("id") + ", environment " + mod.get("environment") + ", mixin configs " + mod.get("mixins"));
        JsonObject mixins = readJson("modelopener.mixins.json");
        // Each name in the config's client array is joined to the config's package and loaded. A
        // name with no matching class makes Class.forName throw ClassNotFoundException and stops
        // the run.
        for (JsonElement name : mixins.getAsJsonArray("client")) {
            System.out.println("client mixin " + Class.forName(mixins.get("package").getAsString() + "." + name.getAsString()).getName());
        }

        System.out.println("== 1. Renderer registration");
        class_11228 guiRenderer = startGuiRenderer(List.of());
        Map<?, ?> renderers = (Map<?, ?>) readField(class_11228.class, guiRenderer, "field_59918");
        System.out.println(renderers.size() + " renderers registered");
        renderers.forEach((elementClass, renderer) -> System.out.println("  " + ((Class<?>) elementClass).getSimpleName() + " -> " + renderer.getClass().getSimpleName()));

        class_310 client = class_310.method_1551();
        // Moves x to 5 + 2x and y to 7 + 2y, so the preview's corner (10, 20) lands on (25, 47).
        Matrix3x2f pose = new Matrix3x2f().translate(5, 7).scale(2);

        System.out.println("== 2. Item preview");
        // The moved bounds reach x 153 and y 175. The 120 by 120 scissor area clips them to width
        // 95 and height 73.
        draw(guiRenderer, new ItemPreviewGuiElementRenderState(pose, new class_11540(true), 10, 20, 74, 84, 1.5F, new class_8030(0, 0, 120, 120)));

        System.out.println("== 3. Entity-item previews");
        // Slots 17 and -1 wrap to the slot classes at index 1 and 15, as the test checks.
        for (int slot : new int[] {0, 17, -1}) {
            System.out.println("slot " + slot + ":");
            draw(guiRenderer, EntityItemPreviewGuiElementRenderState.create(slot, pose, new class_11540(slot == 0), 0, 0, 32, 32, 1.0F, null));
        }

        System.out.println("== 4. Entity previews");
        // The second entity draw turns the camera by this angle. Printing the angle afterwards
        // shows it still holds a rotation of 0.5 about X.
        Quaternionf cameraAngle = new Quaternionf().rotateX(0.5F);
        // A null camera angle leaves the submitted camera orientation at the identity.
        draw(guiRenderer, EntityPreviewGuiElementRenderState.create(3, pose, new class_10017(), new Vector3f(0, 1, 0), new Quaternionf().rotateY(1.0F), null, 0, 0, 48, 96, 1.0F, null));
        draw(guiRenderer, EntityPreviewGuiElementRenderState.create(20, pose, new class_10017(), new Vector3f(0, 1, 0), new Quaternionf().rotateY(1.0F), cameraAngle, 0, 0, 48, 96, 1.0F, new class_8030(0, 0, 60, 60)));
        System.out.println("caller's camera angle after the draw: " + cameraAngle.toString(NUMBER));

        System.out.println("== 5. Boss bar above the mod's screens");
        System.out.println("mod screen:  " + drawScreen(client.field_1773, new PreviewScreen()).drawn);
        System.out.println("game screen: " + drawScreen(client.field_1773, new class_437()).drawn);
        // This hides the HUD for the rest of the run, so the mod's screen then draws without boss
        // bars.
        client.field_1690.field_1842 = true;
        System.out.println("HUD hidden:  " + drawScreen(client.field_1773, new PreviewScreen()).drawn);
    }

    private static void draw(class_11228 guiRenderer, class_11256 element) {
        class_310 client = class_310.method_1551();
        // Draws through the map the handler filled. An element class with no renderer there throws
        // IllegalStateException.
        class_11239.Drawn drawn = guiRenderer.draw(element, GUI_SCALE);
        // This assumes the renderer drew its queue during the draw. Otherwise it returns a
        // submission from an earlier element.
        class_11684.Submission submission = lastDrawnSubmission();
        System.out.println("  " + element.getClass().getSimpleName() + ", bounds " + drawn.bounds() + ", texture " + drawn.textureName());
        // The camera part is printed only when the submission carries an orientation, which the
        // item stub's method_65604 never sets.
        System.out.println("  lighting " + client.field_1773.method_71114().current + ", light " + submission.light() + ", overlay " + submission.overlay()
                + (submission.cameraOrientation() == null ? "" : ", camera " + submission.cameraOrientation().toString(NUMBER)));
        // The (?m) flag makes ^ match at every line start, so each line of the matrix text is
        // indented by four spaces.
        System.out.print("  pose\n" + submission.pose().toString(NUMBER).replaceAll("(?m)^", "    "));
    }
}
