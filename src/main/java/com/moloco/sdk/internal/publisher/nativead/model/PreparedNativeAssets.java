/*
 * Holds the result of preparing native ad assets: four LinkedHashMaps of data, image, title and
 * video assets, plus a list of failed assets. All five are stored as passed in. equals, hashCode
 * and toString each go over the same five collections in the same order.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import unnamed.IndexedLambda;
import unnamed.SerializationErrors;

public final class PreparedNativeAssets {
    public final LinkedHashMap data;
    public final ArrayList failedAssets;
    public final LinkedHashMap images;
    public final LinkedHashMap titles;
    public final LinkedHashMap videos;

    public PreparedNativeAssets(LinkedHashMap data, LinkedHashMap images, LinkedHashMap titles, LinkedHashMap videos, ArrayList failedAssets) {
        this.data = data;
        this.images = images;
        this.titles = titles;
        this.videos = videos;
        this.failedAssets = failedAssets;
        SerializationErrors.lazy(new IndexedLambda(this, 27));
    }

    /**
     * Boxes the id and looks it up in data. A missing id and a TextAsset with null text both
     * return null. Any value under the id that is not a TextAsset makes the cast throw.
     */
    public final String getText(int i) {
        Integer id = i;
        TextAsset asset = (TextAsset) data.get(id);
        String str = asset == null ? null : asset.text;
        return str;
    }

    @Override
    public boolean equals(Object obj) {
        LinkedHashMap linkedHashMap;
        if (this == obj) {
            return true;
        }
        // A null obj fails instanceof, so the result is false. Otherwise all five collections must
        // be equal, checked in field order.
        if (obj instanceof PreparedNativeAssets) {
            linkedHashMap = ((PreparedNativeAssets) obj).data;
            if (this.data.equals(linkedHashMap)) {
                if (this.images.equals(((PreparedNativeAssets) obj).images)) {
                    if (this.titles.equals(((PreparedNativeAssets) obj).titles)) {
                        if (this.videos.equals(((PreparedNativeAssets) obj).videos)) {
                            if (this.failedAssets.equals(((PreparedNativeAssets) obj).failedAssets)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Chains the five hash codes with a multiply-by-31 step. If every hash code is 1, the
        // value goes 31, 992, 30783, 954304 and ends at 954305.
        int result = data.hashCode() * 31;
        result = (images.hashCode() + result) * 31;
        result = (titles.hashCode() + result) * 31;
        result = (videos.hashCode() + result) * 31;
        return failedAssets.hashCode() + result;
    }

    @Override
    public String toString() {
        return "PreparedNativeAssets(data=" + data + ", images=" + images + ", titles=" + titles + ", videos=" + videos + ", failedAssets=" + failedAssets + ")";
    }
}
