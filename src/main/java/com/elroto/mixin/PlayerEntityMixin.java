/*
 * Adds a personality string and a quiz-completed flag to the player class through the
 * QuizPlayerData interface, and persists both by appending them to the player's save data and
 * reading them back on load. Both injections run at the end of the target methods, after the
 * game's own fields are handled.
 */
package com.elroto.mixin;

import com.elroto.QuizPlayerData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds server-side persisted storage for the player's assigned Pokemon personality and quiz completion.
 */
@Mixin(net.minecraft.class_1657.class)
public class PlayerEntityMixin implements QuizPlayerData {

	/**
	 * Starts as an empty string, which callers treat as no personality assigned.
	 */
	private String elroTo$personality = "";

	private boolean elroTo$completed = false;

	@Override
	public String elroTo$getPersonality() {
		return elroTo$personality;
	}

	@Override
	public void elroTo$setPersonality(String personality) {
		// Stores an empty string in place of null.
		this.elroTo$personality = personality == null ? "" : personality;
	}

	@Override
	public boolean elroTo$hasCompleted() {
		return elroTo$completed;
	}

	@Override
	public void elroTo$setCompleted(boolean completed) {
		this.elroTo$completed = completed;
	}

	@Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
	private void elroTo$writeData(net.minecraft.class_2487 nbt, CallbackInfo ci) {
		// Stored under fixed keys that the read method below must match exactly.
		nbt.method_10582("ElroToPersonality", elroTo$personality);
		nbt.method_10556("ElroToCompleted", elroTo$completed);
	}

	@Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
	private void elroTo$readData(net.minecraft.class_2487 nbt, CallbackInfo ci) {
		// Each key is checked first, so a save without that key keeps the current value (the
		// defaults "" and false for a fresh player).
		if (nbt.method_10545("ElroToPersonality")) {
			elroTo$personality = nbt.method_10558("ElroToPersonality");
		}
		if (nbt.method_10545("ElroToCompleted")) {
			elroTo$completed = nbt.method_10577("ElroToCompleted");
		}
	}
}
