package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StorageInfoSection extends StorageSectionBase {
    public final String title;
    public final String subtitle;
    public final UCModel model;
    public final List items;
    public final List links;
    public final String storageKey;

    // Each set bit of mask replaces the matching argument with its default.
    public StorageInfoSection(String title, String subtitle, UCModel model, ArrayList items, List links, int mask) {
        super();
        this.title = (mask & 1) != 0 ? null : title;
        this.subtitle = (mask & 2) != 0 ? null : subtitle;
        this.model = (mask & 4) != 0 ? null : model;
        this.items = (mask & 8) != 0 ? kotlin.collections.EmptyList.INSTANCE : items;
        this.links = (mask & 16) != 0 ? kotlin.collections.EmptyList.INSTANCE : links;
        // This bit is inverted: the fixed key is stored only when bit 32 is clear. For example, mask
        // = 5 nulls title and model, keeps the other arguments and sets the key.
        this.storageKey = (mask & 32) == 0 ? "uc_test_card_section_storage_information" : null;
    }
}
