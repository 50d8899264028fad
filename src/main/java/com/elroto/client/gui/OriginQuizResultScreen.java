/*
 * Walks the player through the quiz result as a series of dialogue pages. The personality text
 * from PersonalityDescriptions is wrapped and cut into pages of eight lines, and each page is a
 * new instance of this screen. After the last page, an extra page shows the Origin that
 * OriginsCompatibility suggests. Next on that Origin page opens PersonalityAbilitiesScreen with
 * the personality, the suggested Origin and the Origin held before the quiz; only the page number
 * passes between instances.
 */
package com.elroto.client.gui;

import com.elroto.QuizData;
import com.elroto.origins.OriginsCompatibility;

import io.github.apace100.origins.origin.Origin;
import io.github.apace100.origins.origin.OriginRegistry;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_5481;

/**
 * Shows the personality result and the suggested Origin.
 */
@Environment(EnvType.CLIENT)
public class OriginQuizResultScreen extends OriginScreenBase {

    private static final int ICON_SIZE = 54;
    private static final int DIALOGUE_HEIGHT = 110;
    /**
     * Text pages count up from 0; ORIGIN_PAGE is a negative marker for the final Origin page, so
     * it never collides with a text page index.
     */
    private static final int PERSONALITY_PAGE = 0;
    private static final int ORIGIN_PAGE = -1;
    private static final int LINES_PER_PAGE = 8;
    private static final int TEXT_TOP_OFFSET = 9;

    private final String personality;
    private final class_2960 originalOriginId;
    private final class_2960 suggestedOriginId;
    private final int page;

    /**
     * Built in init for text pages only; on ORIGIN_PAGE it stays null, and neither the button nor
     * render reads it there.
     */
    private List<List<class_5481>> textPages;

    /**
     * The public entry starts at the first text page; the page-taking constructor is used only by
     * the Next button.
     */
    public OriginQuizResultScreen(String personality, class_2960 originalOriginId) {
        this(personality, originalOriginId, PERSONALITY_PAGE);
    }

    private OriginQuizResultScreen(String personality, class_2960 originalOriginId, int page) {
        super(class_2561.method_43470("Origin Result"));
        this.personality = personality;
        this.originalOriginId = originalOriginId;
        // Looked up once per instance, so every page for the same personality shows the same
        // suggestion.
        this.suggestedOriginId = OriginsCompatibility.getSuggestedOriginId(personality);
        this.page = page;
    }

    @Override
    protected void method_25426() {
        this.method_37067();

        if (this.page != ORIGIN_PAGE) {
            this.textPages = createTextPages();
        }

        String choice = "Next";

        int choiceWidth = this.getTextBoxWidth(choice);
        int choiceX = this.getChoiceX(choiceWidth);
        int dialogueY = this.getDialogueBoxY(DIALOGUE_HEIGHT);
        // Places the 34-pixel-high Next button so that it ends 5 pixels above the dialogue box.
        int startY = dialogueY - 5 - 34;

        this.method_37063(new OriginChoiceButton(
                choiceX,
                startY,
                choiceWidth,
                34,
                class_2561.method_43470(choice),
                () -> {
                    if (this.page == ORIGIN_PAGE) {
                        this.field_22787.method_1507(
                                new PersonalityAbilitiesScreen(this.personality, this.suggestedOriginId, this.originalOriginId)
                        );
                        return;
                    }

                    // With 20 wrapped lines, the pages hold 8, 8 and 4 lines: Next moves from page
                    // 0 to 1 to 2, and from page 2 it goes to ORIGIN_PAGE.
                    if (this.page < this.textPages.size() - 1) {
                        this.field_22787.method_1507(
                                new OriginQuizResultScreen(this.personality, this.originalOriginId, this.page + 1)
                        );
                    } else {
                        this.field_22787.method_1507(
                                new OriginQuizResultScreen(this.personality, this.originalOriginId, ORIGIN_PAGE)
                        );
                    }
                }
        ));
    }

    private Origin getSuggestedOrigin() {
        try {
            return OriginRegistry.get(this.suggestedOriginId);
        } catch (Exception ignored) {
            return Origin.EMPTY;
        }
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        this.drawAnimatedBackground(graphics);

        Origin origin = Origin.EMPTY;

        // The icon and name appear only on the Origin page, so the suggestion stays hidden while
        // the text pages are read.
        if (this.page == ORIGIN_PAGE) {
            origin = getSuggestedOrigin();
            this.drawOriginIconBox(graphics, origin, ICON_SIZE);
            this.drawOriginName(graphics, origin, this.field_22789 / 2, 66);
        }

        int boxX = this.getDialogueBoxX();
        int boxY = this.getDialogueBoxY(DIALOGUE_HEIGHT);
        int boxWidth = this.getDialogueBoxWidth();

        this.drawTextBox(graphics, boxX, boxY, boxWidth, DIALOGUE_HEIGHT);

        if (this.page != ORIGIN_PAGE) {
            // The index is clamped to the last page built, since the text is rebuilt in init and
            // could yield fewer pages than the index.
            List<class_5481> pageLines = this.textPages.get(Math.min(this.page, this.textPages.size() - 1));
            int textY = boxY + TEXT_TOP_OFFSET;

            for (class_5481 line : pageLines) {
                graphics.method_51430(
                        this.field_22793,
                        line,
                        boxX + 12,
                        textY,
                        0xFFFFFFFF,
                        true
                );

                // Line spacing is the font's line height plus 2 pixels, the same as
                // drawWrappedComponent in the base class.
                textY += this.field_22793.field_1811 + 2;
            }
        } else {
            String message;

            // Origin.EMPTY is what getSuggestedOrigin returns when the lookup fails, so this
            // identity check separates a found Origin from a missing one.
            if (origin != Origin.EMPTY) {
                message = "The " + origin.getName().getString() + " Origin!\n"
                        + origin.getDescription().getString();
            } else {
                message = "The suggested Origin could not be found.";
            }

            this.drawWrappedText(
                    graphics,
                    message,
                    boxX + 8,
                    boxY + 10,
                    boxWidth - 16
            );
        }

        super.method_25394(graphics, mouseX, mouseY, partialTick);
    }

    private List<List<class_5481>> createTextPages() {
        String message = "You seem to be... The "
                + QuizData.displayName(this.personality)
                + " type! "
                + PersonalityDescriptions.get(this.personality)
                + "\nSo, a "
                + QuizData.displayName(this.personality)
                + " type like you should be...";

        // Wraps to 18 pixels less than the box width, while each line is drawn 12 pixels in from
        // the box's left edge.
        List<class_5481> lines = this.field_22793.method_1728(
                class_2561.method_43470(message),
                this.getDialogueBoxWidth() - 18
        );

        List<List<class_5481>> pages = new ArrayList<>();

        // Cuts the lines into consecutive chunks of LINES_PER_PAGE, the last one possibly shorter;
        // each chunk is copied into its own list.
        for (int start = 0; start < lines.size(); start += LINES_PER_PAGE) {
            pages.add(new ArrayList<>(lines.subList(
                    start,
                    Math.min(start + LINES_PER_PAGE, lines.size())
            )));
        }

        return pages;
    }
}
