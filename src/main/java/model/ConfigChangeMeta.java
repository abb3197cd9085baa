/*
 * Mutable holder for the current activity's name, title, orientation and last shown campaign
 * payload, read and written through plain getters and setters with no checks between them.
 */
package model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import push.types.CampaignPayload;

public final class ConfigChangeMeta {

    /**
     * Name and title start null, and the campaign starts null by field default, until their
     * setters run.
     */
    private String activityName = null;

    private String activityTitle = null;

    /**
     * Stays -1 until setActivityOrientation is called, so readers can tell an unset orientation
     * from a real value.
     */
    private int activityOrientation = -1;

    private CampaignPayload lastShownCampaign;

    @Nullable
    public final String getActivityName() {
        return this.activityName;
    }

    public final int getActivityOrientation() {
        return this.activityOrientation;
    }

    @Nullable
    public final String getActivityTitle() {
        return this.activityTitle;
    }

    @Nullable
    public final CampaignPayload getLastShownCampaign() {
        return this.lastShownCampaign;
    }

    public final void setActivityName(@Nullable String activityName) {
        this.activityName = activityName;
    }

    public final void setActivityOrientation(int activityOrientation) {
        this.activityOrientation = activityOrientation;
    }

    public final void setActivityTitle(@Nullable String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public final void setLastShownCampaign(@Nullable CampaignPayload lastShownCampaign) {
        this.lastShownCampaign = lastShownCampaign;
    }

    @NotNull
    public String toString() {
        // The text lists campaign, name and orientation; the title does not appear in it.
        return "ConfigChangeMeta(lastShownCampaign=" + lastShownCampaign + ", activityName=" + this.activityName + ", activityOrientation=" + this.activityOrientation + ")";
    }
}
