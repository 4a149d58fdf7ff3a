// Stand-in for the game's GUI element render state (Minecraft); the game brings the real one.
package net.minecraft;

import org.joml.Matrix3x2f;

public interface class_11256 {
    Matrix3x2f method_72127();

    int comp_4122();

    int comp_4123();

    int comp_4124();

    int comp_4125();

    float comp_4133();

    class_8030 comp_4128();

    class_8030 comp_4274();
}
