/*
 * Ad request that is both a banner request and a native request. The constructor gives the shared
 * request data to BaseAdRequest and keeps the banner- and native-specific values in final fields.
 * Every overridden method only returns one of those fields, and none of them computes or copies
 * anything.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.libraries.ads.mobile.sdk.banner.BannerRequest;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public final class NativeBannerRequest extends BaseAdRequest implements BannerRequest, NativeRequest {
   public final List primaryItems;
   public final List secondaryItems;
   public final boolean primaryFlag;
   public final AspectRatioOption mediaAspectRatio;
   public final RequestOption option;
   public final RequestPreference preference;
   public final RequestFeature feature;
   public final boolean secondaryFlag;
   public final boolean tertiaryFlag;
   public final BannerAdSize adSize;
   public final List extraItems;
   public final boolean extraFlag;
   public final boolean lastFlag;

   public NativeBannerRequest(String id, LinkedHashSet tags, String label, LinkedHashMap attributes, Bundle bundle, HashSet includedSet, HashSet excludedSet, LinkedHashMap extraMap, String agent, String extraId, List primaryItems, List secondaryItems, boolean primaryFlag, AspectRatioOption mediaAspectRatio, RequestOption option, RequestPreference preference, RequestFeature feature, boolean secondaryFlag, boolean tertiaryFlag, BannerAdSize adSize, List extraItems, boolean extraFlag, boolean lastFlag) {
      // The superclass takes ten of the parameters in a different order. The bundle comes first,
      // then id, label, agent and extraId, the included and excluded sets, attributes, extraMap,
      // and tags last.
      super(bundle, id, label, agent, extraId, includedSet, excludedSet, attributes, extraMap, tags);
      this.primaryItems = primaryItems;
      this.secondaryItems = secondaryItems;
      this.primaryFlag = primaryFlag;
      this.mediaAspectRatio = mediaAspectRatio;
      this.option = option;
      this.preference = preference;
      this.feature = feature;
      this.secondaryFlag = secondaryFlag;
      this.tertiaryFlag = tertiaryFlag;
      this.adSize = adSize;
      this.extraItems = extraItems;
      this.extraFlag = extraFlag;
      this.lastFlag = lastFlag;
   }

   @Override
   public final List a() {
      return this.secondaryItems;
   }

   @Override
   public final RequestFeature b() {
      return this.feature;
   }

   @Override
   public final RequestPreference c() {
      return this.preference;
   }

   @Override
   public final List d() {
      return this.primaryItems;
   }

   @Override
   public final RequestOption e() {
      return this.option;
   }

   @Override
   public final boolean f() {
      return this.secondaryFlag;
   }

   @Override
   public final boolean g() {
      return this.extraFlag;
   }

   @Override
   public final BannerAdSize getAdSize() {
      return this.adSize;
   }

   @Override
   public final AspectRatioOption getMediaAspectRatio() {
      return this.mediaAspectRatio;
   }

   @Override
   public final List h() {
      return this.extraItems;
   }

   @Override
   public final boolean i() {
      return this.primaryFlag;
   }

   @Override
   public final boolean j() {
      return this.tertiaryFlag;
   }
}
