/*
 * Maps one category's data into a CategoryUiModel. The model holds a main toggle item using the
 * given consent state, one toggle item per sub-toggle, a content list chosen by the content's
 * subtype, a status text from the label and an "Exempted" tag. Sub-toggles and service toggles get
 * their groups from the mediator, keyed by the category id or the service id.
 */
package unnamed;

import com.usercentrics.sdk.ui.mappers.UCCategoryMapper;
import com.usercentrics.sdk.ui.toggle.PredefinedUIToggleGroup;
import com.usercentrics.sdk.ui.toggle.PredefinedUIToggleMediator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class CategoryUiMapper implements UCCategoryMapper {
    @NotNull
    public static final CategoryUiMapperCompanion Companion = new CategoryUiMapperCompanion();

    /**
     * Always yields the text item first; the subtitle and subtext item is added only when subtext
     * is not blank, so one or two items result.
     */
    public static ArrayList buildDescriptionItems(TextContent category) {
        ArrayList descriptionItems = ListBuilders.arrayListOf(new DescriptionItem[]{
                new DescriptionItem(null, category.text, null, null, null, 61)
        });
        if (!StringChecks.isBlank(category.subtext)) {
            descriptionItems.add(new DescriptionItem(category.subtitle, category.subtext, null, null, null, 60));
        }
        return descriptionItems;
    }

    public final CategoryUiModel mapCategory(CategoryData categoryData, PredefinedUIToggleGroup consentState, PredefinedUIToggleMediator consentMediator)  {
        // Null checks on the category and the mediator; consentState is passed on unchecked.
        categoryData.getClass();
        consentMediator.getClass();

        ToggleItem toggleItem = null;
        ToggleEntry toggle = categoryData.toggle;
        ToggleItem serviceToggleItem = null;
        if (toggle != null) {
            toggleItem = new ToggleItem(toggle, consentState);
        }

        List subToggles = categoryData.subToggles;
        // Stays null, not an empty list, when the category has no sub-toggle list.
        ArrayList subToggleItems = null;
        if (subToggles != null) {
            ArrayList items = new ArrayList(CollectionSizes.sizeOrDefault(subToggles, 10));

            Iterator subToggleIterator = subToggles.iterator();
            while(subToggleIterator.hasNext()) {
                ToggleEntry subToggle = (ToggleEntry) subToggleIterator.next();
                PredefinedUIToggleGroup it = consentMediator.h(categoryData.id, subToggle);
                items.add(new ToggleItem(subToggle, it));
            }

            subToggleItems = items;
        }

        CategoryContent entity = categoryData.content;
        List descriptionItems;
        if (entity instanceof ServiceListContent) {
            ArrayList serviceItems = new ArrayList(CollectionSizes.sizeOrDefault(((ServiceListContent)entity).services, 10));

            ServiceEntry item;
            // The update clause adds each ServiceItem after the body has set serviceToggleItem for
            // that service. Resetting it to null for a service without a toggle keeps the previous
            // service's toggle from carrying over.
            for(Iterator serviceIterator = ((ServiceListContent)entity).services.iterator(); serviceIterator.hasNext(); serviceItems.add(new ServiceItem(item.id, item.name, serviceToggleItem))) {
                item = (ServiceEntry) serviceIterator.next();
                ToggleEntry buttonItem = item.toggle;
                if (buttonItem != null) {
                    PredefinedUIToggleGroup group = consentMediator.h(item.id, buttonItem);
                    serviceToggleItem = new ToggleItem(buttonItem, group);
                } else {
                    serviceToggleItem = null;
                }
            }

            descriptionItems = serviceItems;
        } else if (entity instanceof TextContent) {
            descriptionItems = buildDescriptionItems((TextContent)entity);
        } else if (entity instanceof CompositeContent) {
            // The key/value line comes first, then the text items; key "Duration" and value "1
            // year" give "Duration: 1 year".
            ArrayList items = buildDescriptionItems(((CompositeContent)entity).textContent);
            KeyValueEntry keyValue = ((CompositeContent)categoryData.content).keyValue;
            descriptionItems = CollectionOps.plus((Iterable)SingleLists.listOf(new DescriptionItem(keyValue.key + ": " + keyValue.value, null, null, null, null, 62)), (Iterable)items);
        } else {
            // Any other content type maps to EmptyItems.INSTANCE.
            descriptionItems = EmptyItems.INSTANCE;
        }

        CategoryLabel label = categoryData.label;
        String status = label != null ? label.text : null;

        String tag = null;
        if (toggle != null) {
            // The tag is set only when a main toggle exists and is exempted.
            tag = toggle.exempted ? "Exempted" : null;
        }

        return new CategoryUiModel(categoryData.id, categoryData.title, categoryData.description, toggleItem, descriptionItems, subToggleItems, status, tag);
    }

}
