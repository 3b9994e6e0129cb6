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

    // Each set bit of i replaces the matching argument with its default.
    public StorageInfoSection(String str, String str2, UCModel uCModel, ArrayList arrayList, List list, int i) {
        super();
        this.title = (i & 1) != 0 ? null : str;
        this.subtitle = (i & 2) != 0 ? null : str2;
        this.model = (i & 4) != 0 ? null : uCModel;
        this.items = (i & 8) != 0 ? kotlin.collections.EmptyList.INSTANCE : arrayList;
        this.links = (i & 16) != 0 ? kotlin.collections.EmptyList.INSTANCE : list;
        // This bit is inverted: the fixed key is stored only when bit 32 is clear. For example, i
        // = 5 nulls title and model, keeps the other arguments and sets the key.
        this.storageKey = (i & 32) == 0 ? "uc_test_card_section_storage_information" : null;
    }
}
