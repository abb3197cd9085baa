/*
 * Simple XML binds each attribute of a Poa element to the string field of the same name. There are
 * no setters or constructor arguments, so values reach the fields only when a Serializer reads a
 * document, and the getters hand them back unchanged.
 */
package com.torletec.offlinekyc.zip.xsd;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The address part of UidData. Every attribute is optional, so any getter may return null.
 */
@Root(name = "Poa")
public class Poa {
    /**
     * With required = false, reading a Poa element that lacks this attribute does not fail, and
     * the field keeps its default of null. The same holds for every attribute below.
     */
    @Attribute(name = "careof", required = false)
    private String careof;

    @Attribute(name = "country", required = false)
    private String country;

    @Attribute(name = "dist", required = false)
    private String dist;

    @Attribute(name = "house", required = false)
    private String house;

    @Attribute(name = "landmark", required = false)
    private String landmark;

    @Attribute(name = "loc", required = false)
    private String loc;

    @Attribute(name = "pc", required = false)
    private String pc;

    @Attribute(name = "po", required = false)
    private String po;

    @Attribute(name = "state", required = false)
    private String state;

    @Attribute(name = "street", required = false)
    private String street;

    @Attribute(name = "subdist", required = false)
    private String subdist;

    @Attribute(name = "vtc", required = false)
    private String vtc;

    /**
     * Getters do no trimming, formatting or fallback, and the address parts are kept separate;
     * nothing here joins them into one line.
     */
    public String getCareof() {
        return careof;
    }

    public String getCountry() {
        return country;
    }

    public String getDist() {
        return dist;
    }

    public String getHouse() {
        return house;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getLoc() {
        return loc;
    }

    public String getPc() {
        return pc;
    }

    public String getPo() {
        return po;
    }

    public String getState() {
        return state;
    }

    public String getStreet() {
        return street;
    }

    public String getSubdist() {
        return subdist;
    }

    public String getVtc() {
        return vtc;
    }
}
