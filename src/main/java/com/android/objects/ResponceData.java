/*
 * Plain holder; meta_values nests the detailed settings and disabled_ad is a plain int.
 */
package com.android.objects;

/**
 * The remote settings answer: statuscode 1 or 2 is OK, 3 means the service is disabled.
 */
public class ResponceData {
    public int statuscode;
    public int disabled_ad;
    public MetaValuesData meta_values;
}
