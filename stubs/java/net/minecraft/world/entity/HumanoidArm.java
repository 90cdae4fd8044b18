package net.minecraft.world.entity;

/** Stand-in for Minecraft's main-arm setting. */
public enum HumanoidArm {
    LEFT, RIGHT
}
