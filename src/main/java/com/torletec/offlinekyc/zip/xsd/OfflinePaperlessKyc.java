/*
 * Maps an OfflinePaperlessKyc XML root to an object through Simple XML annotations. It holds an
 * optional referenceId attribute and an optional nested UidData element, and the reader leaves
 * each one null when it is absent from the document.
 */
package com.torletec.offlinekyc.zip.xsd;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "OfflinePaperlessKyc")
public class OfflinePaperlessKyc {
    @Attribute(name = "referenceId", required = false)
    private String referenceId;

    @Element(name = "UidData", required = false)
    private UidData uidData;

    public String getReferenceId() {
        return referenceId;
    }

    public UidData getUidData() {
        return uidData;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setUidData(UidData uidData) {
        this.uidData = uidData;
    }
}
