/*
 * Turns a personality name into the text shown for it. get picks a fixed paragraph through a
 * string switch. getAbilities builds one formatted line per trait, taking the traits from
 * PersonalityTraits and title-casing each word of a trait id with QuizData.displayName. Both
 * methods are static and keep no state. Fabric's Environment annotation limits the class to the
 * client side.
 */
package com.elroto.client.gui;

import com.elroto.QuizData;
import com.elroto.traits.PersonalityTraits;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Result text and trait lines for each personality.
 */
@Environment(EnvType.CLIENT)
public final class PersonalityDescriptions {
    /**
     * Static helpers only; no instances.
     */
    private PersonalityDescriptions() {
    }

    /**
     * Null, "" and unknown names give "".
     */
    public static String get(String personality) {
        // A switch on a null String throws NullPointerException, so null is mapped to "" first and
        // then falls through to default. The sixteen cases are the names in
        // QuizData.PERSONALITIES. Matching is exact, so "Brave" with a capital gets no text.
        return switch (personality == null ? "" : personality) {
            case "hardy" -> "You're tough and steady, and you don't give up when things get rough."
                    + " People lean on you because you keep going long after others would have quit. Just"
                    + " remember it's okay to ask for help now and then.";
            case "docile" -> "You're gentle and easygoing, happy to go along with others and keep the"
                    + " peace. People find you kind and easy to be around. Still, don't forget that your own"
                    + " wishes and feelings matter too!";
            case "brave" -> "You face danger head-on and stand up for those who can't. When others"
                    + " hesitate, you're already moving. Just make sure your courage doesn't lead you into"
                    + " trouble you can't get yourself out of!";
            case "jolly" -> "You're cheerful and full of laughs, and your good mood rubs off on"
                    + " everyone nearby. Even a bad day turns into an adventure with you around. Just don't"
                    + " laugh off the things that really matter!";
            case "impish" -> "You love a good prank and can't resist a bit of mischief. Life is never"
                    + " dull with you around, that's for sure! Just be careful that your jokes don't go too far"
                    + " and hurt someone's feelings.";
            case "naive" -> "You're open, trusting and curious about everything. You see the good in"
                    + " others and dive into new things without a second thought. That's charming, but watch out"
                    + " for people who'd take advantage.";
            case "timid" -> "You're careful and a little shy, and you'd rather be safe than sorry."
                    + " Scary things make you jump, but you often notice dangers that others miss. With a bit of"
                    + " courage, you could surprise everyone!";
            case "hasty" -> "You're always in a hurry and can't stand waiting around. You get things"
                    + " done fast, which is often great! But rushing can make you miss the little details that"
                    + " matter, so slow down once in a while.";
            case "sassy" -> "You've got a sharp tongue and a quick wit, and you always speak your"
                    + " mind. You can be cheeky, but people always know where they stand with you. Try to soften"
                    + " the edges for your friends' sake.";
            case "calm" -> "You stay cool and collected, even when everything is going wrong. Others"
                    + " feel at ease around you and come to you for advice. Your steady, patient nature is a"
                    + " real gift to the people around you.";
            case "relaxed" -> "You take life at your own pace and never let worries get to you. A"
                    + " nap, a snack and some sunshine, and you're happy! Just be sure that taking it easy"
                    + " doesn't turn into putting everything off.";
            case "lonely" -> "You're happiest on your own, doing things in your own way. You don't"
                    + " need a crowd around you to feel fine. But deep down, a good friend or two might mean"
                    + " more to you than you'd ever admit.";
            case "quirky" -> "You're one of a kind, full of odd ideas and ways of doing things nobody"
                    + " else would think of. No one ever knows what you'll do next! Your strange charm makes"
                    + " life a whole lot more interesting.";
            case "quiet" -> "You're thoughtful and reserved, and you'd rather listen than talk. When"
                    + " you do speak, everyone pays attention. You keep your feelings to yourself, but you care"
                    + " more than others might guess.";
            case "rash" -> "You act first and think later! Your snap decisions can make you a hero"
                    + " one moment and land you in hot water the next. A moment's pause before you leap could"
                    + " save you from a lot of trouble.";
            case "bold" -> "You're confident and say exactly what you think. You take charge without"
                    + " being asked and never back down from a challenge. Others admire your spirit, but be sure"
                    + " to leave them room to speak, too.";
            default -> "";
        };
    }

    /**
     * One line per trait, e.g. "+ Quick Feet: walks faster".
     */
    public static List<String> getAbilities(String personality) {
        // Each trait becomes "+ " or "- " from isPositive, then the id split on single spaces and
        // title-cased word by word, then ": " and the description. For "jolly" this gives three
        // lines in PersonalityTraits' order: "+ Happiness: jumps much higher while sprinting", "+
        // Quick Feet: walks faster" and "- Clumsy: lands weaker critical hits". An unknown name
        // yields an empty list, and toList returns an unmodifiable list.
        return PersonalityTraits.getTraits(personality).stream()
                .map(t -> (t.isPositive() ? "+ " : "- ") + Arrays.stream(t.getId().split(" "))
                        .map(QuizData::displayName).collect(Collectors.joining(" ")) + ": " + t.getDescription())
                .toList();
    }
}
