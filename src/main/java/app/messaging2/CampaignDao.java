/*
 * Defines storage operations for campaign entries. These cover lookup by campaign ID or by
 * triggering event name, insertion, deletion, bulk update and removal of expired entries, along
 * with last sync and last update timestamps, display counts and token data.
 */
package app.messaging2;

import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import device.DeviceRegistrationRequest;

import campaign.CampaignEntry;
import campaign.CampaignRecord;

public interface CampaignDao {

    boolean isEnabled();

    void clearAll();

    long getLastSyncTime();

    long getLastUpdateTime();

    /**
     * May return null when no campaign has the given ID. The list and set queries are instead
     * declared non-null.
     */
    @Nullable
    CampaignEntry getCampaign(@NotNull String campaignId);

    @NotNull
    DeviceRegistrationRequest getTokenInfo();

    @NotNull
    List<CampaignEntry> getCampaignsByEvent(@NotNull String sourceEventName);

    void setLastSyncTime(long syncTime);

    void setLastUpdateTime(long updateTime);

    int getCountByCampaign(long campaignId);

    long getMaxCount();

    @NotNull
    Set<String> getEventNames();

    void insertCampaign(@NotNull CampaignRecord campaign);

    int deleteCampaign(@NotNull CampaignEntry entry);

    @NotNull
    Set<String> getCampaignIds();

    /**
     * Takes the current time from the caller rather than reading a clock, so the cutoff is decided
     * by whoever calls it.
     */
    void deleteExpired(long currentTime);

    void updateCampaigns(@NotNull List<CampaignEntry> campaigns);

    @NotNull
    CampaignRecord getTokenData();
}
