package com.valtaza.pixeldraw.lib.model;

import androidx.annotation.Keep;

/**
 * One palette colour of assets/colors.json, as a colour string such as "#FF0000".
 */
@Keep
public class PdColorBean {
    public String colorString;
}
