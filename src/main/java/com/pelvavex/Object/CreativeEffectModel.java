/*
 * A creative-effect list entry: a drawable resource name, and whether its row shows as selected.
 */
package com.pelvavex.Object;

public class CreativeEffectModel {

    public String CreativeEffect;
    public boolean isSelected;

    public CreativeEffectModel(String CreativeEffect, boolean isSelected) {
        this.CreativeEffect = CreativeEffect;
        this.isSelected = isSelected;
    }


}
