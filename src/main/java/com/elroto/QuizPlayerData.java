package com.elroto;

/**
 * Quiz state kept on every player; PlayerEntityMixin adds it to the player class.
 */
public interface QuizPlayerData {
    String elroTo$getPersonality();

    void elroTo$setPersonality(String personality);

    boolean elroTo$hasCompleted();

    void elroTo$setCompleted(boolean completed);
}
