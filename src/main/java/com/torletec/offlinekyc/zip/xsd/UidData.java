/*
 * Groups the Pht, Poa and Poi child elements of a UidData element. Pht text goes into photo, while
 * Poa and Poi are read into their own mapped classes. All three are optional, so each getter may
 * return null.
 */
package com.torletec.offlinekyc.zip.xsd;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "UidData")
public class UidData {
    @Element(name = "Pht", required = false)
    private String photo;

    @Element(name = "Poa", required = false)
    private Poa poa;

    @Element(name = "Poi", required = false)
    private Poi poi;

    public String getPhoto() {
        return photo;
    }

    public Poa getPoa() {
        return poa;
    }

    public Poi getPoi() {
        return poi;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPoa(Poa poa) {
        this.poa = poa;
    }

    public void setPoi(Poi poi) {
        this.poi = poi;
    }
}
