/*
 * Holds a fixed, ordered array of eighteen column names for campaign rows, beginning with the _id
 * key and ending with delay_before_showing.
 */
package app.messaging2;

import org.jetbrains.annotations.NotNull;

public final class CampaignColumns {

    @NotNull
    private static final String[] COLUMNS = new String[]{
            "_id",
            "campaign_id",
            "event_name",
            "payload",
            "campaign_payload",
            "campaign_type",
            "max_count",
            "minimum_delay",
            "should_show_offline",
            "max_sync_delay_time",
            "expiry_time",
            "priority",
            "last_show_time",
            "show_count",
            "last_updated_time",
            "status",
            "should_ignore_dnd",
            "delay_before_showing"
    };

    /**
     * Returns the shared array itself, not a copy. A caller that writes into it changes the
     * columns every later caller sees.
     */
    public static final String[] getColumns() {
        return COLUMNS;
    }
}
