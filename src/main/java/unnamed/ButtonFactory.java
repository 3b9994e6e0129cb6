/*
 * Turns consent button descriptions into ButtonModel objects and arranges them in rows according
 * to a ButtonLayout. Predefined buttons take their colors from the theme and from
 * ButtonStyles.customizationFor. ButtonSettings override each property they set and fall back to
 * the same customization and theme for the rest. buildButtons uses the layout's own button
 * settings when they are present and non-empty, and otherwise the default predefined buttons, then
 * shapes the models into a list of rows.
 */
package unnamed;

import android.graphics.Typeface;

import com.usercentrics.sdk.ButtonLayout;
import com.usercentrics.sdk.ButtonSettings;
import com.usercentrics.sdk.ButtonType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class ButtonFactory {
    /**
     * Maps the predefined type by ordinal to a UIButtonType and throws
     * NoWhenBranchMatchedException for an ordinal outside 0 to 4. It then fills the model from the
     * theme and customization, passing false for all caps and the theme body size for text size.
     */
    public static ButtonModel fromPredefinedButton(PredefinedButton predefinedUIButton, Theme theme) {
        UIButtonType buttonType;
        Intrinsics.checkNotNullParameter(predefinedUIButton, "predefinedUIButton");
        UIButtonType.Companion.getClass();
        PredefinedButtonType predefinedType = predefinedUIButton.type;
        Intrinsics.checkNotNullParameter(predefinedType, "type");
        switch (predefinedType.ordinal()) {
            case 0:
                buttonType = UIButtonType.ACCEPT_ALL;
                break;
            case 1:
                buttonType = UIButtonType.DENY_ALL;
                break;
            case 2:
                buttonType = UIButtonType.OK;
                break;
            case 3:
                buttonType = UIButtonType.SAVE;
                break;
            case 4:
                buttonType = UIButtonType.MORE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        UCButtonCustomization customization = ButtonStyles.customizationFor(buttonType, theme);
        Integer textColor = theme.primaryColor;
        // Only UIButtonType ordinals 0 and 1 get a theme background: ordinal 0 uses primaryColor
        // and ordinal 1 uses secondaryColor. Every other type gets null and later falls back to
        // the customization.
        Integer themeBackground = buttonType.ordinal() != 0 ? buttonType.ordinal() != 1 ? null : theme.secondaryColor : textColor;
        // a themed deny button keeps the primary color as its text color
        if (buttonType == UIButtonType.DENY_ALL && themeBackground != null) {
            // When the theme has no primary color, the theme's primary text color is used instead.
            if (textColor == null) {
                textColor = theme.colors.textColors.primary;
            }
        } else {
            // Every other case, including a deny button with no theme background, takes the
            // customization text color.
            textColor = customization.text;
        }
        // The theme color is used when present, and the customization background otherwise.
        Integer background = themeBackground == null ? customization.background : themeBackground;
        ThemeFonts fonts = theme.fonts;
        Typeface typeface = fonts.regular;
        FontSizes sizes = fonts.sizes;
        ButtonPadding padding = theme.buttonPadding;
        // Without theme button padding, both paddings stay null.
        Integer horizontalPadding = padding != null ? Integer.valueOf(padding.horizontal) : null;
        Integer verticalPadding = padding != null ? Integer.valueOf(padding.vertical) : null;
        return new ButtonModel(predefinedUIButton.label, background, customization.cornerRadius, textColor, sizes.body, false, buttonType, typeface, horizontalPadding, verticalPadding);
    }

    /**
     * Builds a model from developer settings. Each non-null setting is used as given, and null
     * ones fall back to the customization, the theme fonts and the theme padding; a null isAllCaps
     * means false.
     */
    public static ButtonModel fromButtonSettings(ButtonSettings button, Theme uiTheme, SharedStateHolder2 optionsSharedState) {
        UIButtonType buttonType;
        Object label;
        Intrinsics.checkNotNullParameter(button, "button");
        UIButtonTypeCompanion companion = UIButtonType.Companion;
        ButtonType type = button.getType();
        companion.getClass();
        Intrinsics.checkNotNullParameter(type, "type");
        switch (type) {
            case ACCEPT_ALL:
                buttonType = UIButtonType.ACCEPT_ALL;
                break;
            case DENY_ALL:
                buttonType = UIButtonType.DENY_ALL;
                break;
            case MORE:
                buttonType = UIButtonType.MORE;
                break;
            case SAVE:
                buttonType = UIButtonType.SAVE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        UCButtonCustomization customization = ButtonStyles.customizationFor(buttonType, uiTheme);
        ButtonType type2 = button.getType();
        // The label is read from optionsSharedState by type: ACCEPT_ALL reads primary, DENY_ALL
        // secondary, MORE tertiary and SAVE quaternary, and the value is then cast to String.
        switch (type2) {
            case ACCEPT_ALL:
                label = optionsSharedState.primary;
                break;
            case DENY_ALL:
                label = optionsSharedState.secondary;
                break;
            case MORE:
                label = optionsSharedState.tertiary;
                break;
            case SAVE:
                label = optionsSharedState.quaternary;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String str = (String) label;
        Integer backgroundColor = button.getBackgroundColor();
        if (backgroundColor == null) {
            backgroundColor = customization.background;
        }
        Integer cornerRadius = button.getCornerRadius();
        int intValue = cornerRadius != null ? cornerRadius.intValue() : customization.cornerRadius;
        Boolean isAllCaps = button.isAllCaps();
        boolean booleanValue = isAllCaps != null ? isAllCaps.booleanValue() : false;
        Integer textColor = button.getTextColor();
        if (textColor == null) {
            textColor = customization.text;
        }
        Typeface font = button.getFont();
        ThemeFonts fonts = uiTheme.fonts;
        if (font == null) {
            font = fonts.regular;
        }
        Float textSizeInSp = button.getTextSizeInSp();
        float textSize = textSizeInSp != null ? textSizeInSp.floatValue() : fonts.sizes.body;
        ButtonPadding padding = uiTheme.buttonPadding;
        Integer horizontalPadding = padding != null ? Integer.valueOf(padding.horizontal) : null;
        Integer verticalPadding = padding != null ? Integer.valueOf(padding.vertical) : null;
        return new ButtonModel(str, backgroundColor, intValue, textColor, textSize, booleanValue, buttonType, font, horizontalPadding, verticalPadding);
    }

    /**
     * Returns a list of rows of ButtonModel. When forceDefault is set or the layout is null, the
     * default layout is returned; a non-null layout of an unrecognized subtype throws
     * NoWhenBranchMatchedException.
     */
    public static List buildButtons(boolean forceDefault, ButtonLayout buttonLayout, List defaultButtons, Theme uiTheme, SharedStateHolder2 optionsSharedState) {
        Intrinsics.checkNotNullParameter(defaultButtons, "defaultButtons");
        // The default layout is held in a Lazy, so it is built only on the two paths that call
        // getValue; the column, row and grid branches build their own models.
        Lazy defaultLayout = SerializationErrors.createLazy(new SwitchTask2(10, defaultButtons, uiTheme));
        if (forceDefault) {
            return (List) defaultLayout.getValue();
        }
        if (buttonLayout instanceof ButtonLayout.Column) {
            // nullIfEmpty turns an empty button list into null, so an empty column falls back to
            // the default buttons exactly as a missing one does.
            List list = (List) CollectionHelpers.nullIfEmpty((Collection) ((ButtonLayout.Column) buttonLayout).getButtons());
            List<ButtonModel> models;
            if (list != null) {
                Iterable<ButtonSettings> iterable = (Iterable<ButtonSettings>) list;
                models = new ArrayList<>(IterableHelpers.sizeOrDefault(iterable, 10));
                for (ButtonSettings buttonSettings : iterable) {
                    ButtonModel.Companion.getClass();
                    models.add(fromButtonSettings(buttonSettings, uiTheme, optionsSharedState));
                }
            } else {
                // The default buttons are grouped in rows; flattening them first lets the column
                // split them again into one button per row.
                List buttons = IterableHelpers.flatten((Iterable) defaultButtons);
                models = new ArrayList<>(IterableHelpers.sizeOrDefault(buttons, 10));
                for (Object item : buttons) {
                    PredefinedButton predefinedUIButton = (PredefinedButton) item;
                    ButtonModel.Companion.getClass();
                    models.add(fromPredefinedButton(predefinedUIButton, uiTheme));
                }
            }
            // each button of a column gets a row of its own
            List rows = new ArrayList(IterableHelpers.sizeOrDefault(models, 10));
            for (ButtonModel model : models) {
                // For three models a, b and c the result is [[a], [b], [c]].
                rows.add(ListHelpers.listOfItem(model));
            }
            return rows;
        } else if (buttonLayout instanceof ButtonLayout.Row) {
            List list2 = (List) CollectionHelpers.nullIfEmpty((Collection) ((ButtonLayout.Row) buttonLayout).getButtons());
            List<ButtonModel> rowModels;
            if (list2 != null) {
                Iterable<ButtonSettings> iterable2 = (Iterable<ButtonSettings>) list2;
                rowModels = new ArrayList<>(IterableHelpers.sizeOrDefault(iterable2, 10));
                for (ButtonSettings buttonSettings2 : iterable2) {
                    ButtonModel.Companion.getClass();
                    rowModels.add(fromButtonSettings(buttonSettings2, uiTheme, optionsSharedState));
                }
            } else {
                // As in the column case the default rows are flattened, but here all the defaults
                // end up in a single row.
                List buttons2 = IterableHelpers.flatten((Iterable) defaultButtons);
                rowModels = new ArrayList<>(IterableHelpers.sizeOrDefault(buttons2, 10));
                for (Object item2 : buttons2) {
                    PredefinedButton predefinedUIButton2 = (PredefinedButton) item2;
                    ButtonModel.Companion.getClass();
                    rowModels.add(fromPredefinedButton(predefinedUIButton2, uiTheme));
                }
            }
            // The whole row becomes the only entry of the result, for example [[a, b, c]].
            return ListHelpers.listOfItem(rowModels);
        } else if (buttonLayout instanceof ButtonLayout.Grid) {
            List list3 = (List) CollectionHelpers.nullIfEmpty((Collection) ((ButtonLayout.Grid) buttonLayout).getButtons());
            // A custom grid keeps its own row structure, and each inner list of settings becomes
            // one row of models.
            if (list3 != null) {
                Iterable<List> iterable3 = (Iterable<List>) list3;
                List gridRows = new ArrayList(IterableHelpers.sizeOrDefault(iterable3, 10));
                for (List list4 : iterable3) {
                    Iterable<ButtonSettings> iterable4 = (Iterable<ButtonSettings>) list4;
                    List gridRow = new ArrayList(IterableHelpers.sizeOrDefault(iterable4, 10));
                    for (ButtonSettings buttonSettings3 : iterable4) {
                        ButtonModel.Companion.getClass();
                        gridRow.add(fromButtonSettings(buttonSettings3, uiTheme, optionsSharedState));
                    }
                    gridRows.add(gridRow);
                }
                return gridRows;
            }
            // Without custom grid buttons, the default buttons keep their original row grouping
            // instead of being flattened.
            Iterable<List> iterable6 = (Iterable<List>) defaultButtons;
            List defaultRows = new ArrayList(IterableHelpers.sizeOrDefault(iterable6, 10));
            for (List list5 : iterable6) {
                Iterable<PredefinedButton> iterable7 = (Iterable<PredefinedButton>) list5;
                List defaultRow = new ArrayList(IterableHelpers.sizeOrDefault(iterable7, 10));
                for (PredefinedButton predefinedUIButton3 : iterable7) {
                    ButtonModel.Companion.getClass();
                    defaultRow.add(fromPredefinedButton(predefinedUIButton3, uiTheme));
                }
                defaultRows.add(defaultRow);
            }
            return defaultRows;
        } else if (buttonLayout != null) {
            throw new NoWhenBranchMatchedException();
        } else {
            return (List) defaultLayout.getValue();
        }
    }
}
