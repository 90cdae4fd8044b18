package net.minecraft.client.player;

import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** Stand-in for Minecraft's client player: the state the HUD shows, set by the stand-in client. */
public class LocalPlayer {
    public boolean spectator;
    public HumanoidArm mainArm = HumanoidArm.RIGHT;
    public ItemStack offhand = ItemStack.EMPTY;
    public PlayerRideableJumping vehicle;
    public int selected;
    /**
     * Half a bar and level 27 from the start here; Minecraft's player starts at zero.
     */
    public float experienceProgress = 0.5F;
    public int experienceLevel = 27;
    public final ItemStack[] items = {new ItemStack(Items.BOOK), new ItemStack(Items.APPLE, 12), new ItemStack(Items.COOKIE, 8)};

    public boolean isSpectator() {
        return spectator;
    }

    public PlayerRideableJumping jumpableVehicle() {
        return vehicle;
    }

    public HumanoidArm getMainArm() {
        return mainArm;
    }

    public ItemStack getOffhandItem() {
        return offhand;
    }
}
