// Stand-in for the game's renderer (Minecraft); the game brings the real one.
package net.minecraft;

public class class_757 {
    private final class_310 field_4015;
    private final class_308 lighting = new class_308();
    private final class_11684 featureRenderDispatcher = new class_11684();

    public class_757(class_310 client) {
        this.field_4015 = client;
    }

    public class_308 method_71114() {
        return lighting;
    }

    public class_11684 method_72911() {
        return featureRenderDispatcher;
    }
}
