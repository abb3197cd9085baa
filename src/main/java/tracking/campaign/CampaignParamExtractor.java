package tracking.campaign;

import android.net.Uri;
import android.os.Bundle;

import analytics.model.ActivityDeepLink;

import validation.Validator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import attribution.CampaignParams;

/**
 * Parses the campaign parameters from Deeplinks and extracts data from utm_params
 * or other custom params.
 *
 * For every param group like Id, Medium, Source, etc, it picks up the first acceptable
 * param found from a list.
 *
 * For example for source, it first checks if "utm_source" param is available, if not found
 * it will look for "source". If neither of them is found, it will return null
 * indicating that the data is not found.
 */
public class CampaignParamExtractor {

    /**
     * Each list is tried in order, so the utm_ key wins when both forms are present. The lists are
     * filled once, in the static blocks below.
     */
    private static final List<String> sourceKeys = new ArrayList<>(2);

    static {
        sourceKeys.add("utm_source");
        sourceKeys.add("source");
    }

    private static final List<String> campaignKeys = new ArrayList<>(2);

    static {
        campaignKeys.add("utm_campaign");
        campaignKeys.add("campaign");
    }

    private static final List<String> mediumKeys = new ArrayList<>(2);

    static {
        mediumKeys.add("utm_medium");
        mediumKeys.add("medium");
    }

    private static final List<String> idKeys = new ArrayList<>(2);

    static {
        idKeys.add("utm_id");
        idKeys.add("id");
    }

    private static final List<String> contentKeys = new ArrayList<>(2);

    static {
        contentKeys.add("utm_content");
        contentKeys.add("content");
    }

    private static final List<String> termKeys = new ArrayList<>(2);

    static {
        termKeys.add("utm_term");
        termKeys.add("term");
    }

    /**
     * Collects the values associated with the given keys from the uri,
     * so we would additionally keep them as a part of the event
     */
    private HashMap<String, String> collectUriParams(Uri uri, Set<String> availableKeys, Set<String> customParamsToTrack) {
        HashMap<String, String> result = new HashMap<>();

        // Null key sets give an empty map. A tracked key is stored only if the query contains it.
        if (availableKeys != null && customParamsToTrack != null) {
            for (String availableKey : customParamsToTrack) {
                if (availableKeys.contains(availableKey)) {
                    String value = uri.getQueryParameter(availableKey);
                    result.put(availableKey, value);
                }
            }
        }

        return result;
    }

    /**
     * Collects the values associated with the given keys from the given bundle,
     * so we would additionally keep them as a part of the event returned
     *
     * collect custom params if custom filters is not null
     */

    private HashMap<String, String> collectBundleParams(Bundle bundle, Set<String> availableKeys, Set<String> customParamsToTrack) {
        HashMap<String, String> result = new HashMap<>();

        // Same rule as for the uri. getString gives null when the value is not a String, and that
        // null is stored.
        if (availableKeys != null && customParamsToTrack != null) {
            for (String availableKey : customParamsToTrack) {
                if (availableKeys.contains(availableKey)) {
                    String value = bundle.getString(availableKey);
                    result.put(availableKey, value);
                }
            }
        }

        return result;
    }

    /**
     * Out of all the given keys, this retrieves the first usable, available key
     */
    private String findUriParam(Uri uri, List<String> needles, Set<String> haystack) {
        String value = null;
        // Stops at the first key that is present, even if its value is empty. A blank utm_source
        // therefore hides source.
        for (String needle : needles) {
            if (haystack.contains(needle)) {
                value = uri.getQueryParameter(needle);
                break; // break when we find the first successful mapping
            }
        }
        return value;
    }

    /**
     * The argument order differs from findUriParam: the key set comes before the needle list.
     */
    private String findBundleParam(Bundle bundle, Set<String> haystack, List<String> needles) {
        String value = null;
        for (String needle : needles) {
            if (haystack.contains(needle)) {
                value = bundle.getString(needle);
                break; // break when we find the first successful mapping
            }
        }
        return value;
    }

    /* package */ CampaignParams resolveCampaign(ActivityDeepLink activityDeepLink, Set<String> customParamsToTrack) {
        CampaignParams campaignParams = null;
        Validator validator = new Validator();

        // The uri is preferred. Extras are read only when there is no uri or its params are
        // invalid.
        if (activityDeepLink.getUri() != null) {
            campaignParams = fromUri(activityDeepLink.getUri(), customParamsToTrack);
            if (validator.isInvalid(campaignParams)) {
                campaignParams = null; // Can't use invalid campaign info, so setting it as null
            }
        }
        if (campaignParams == null && activityDeepLink.getExtras() != null) {
            CampaignParams fromBundleParams = fromBundle(activityDeepLink.getExtras(), customParamsToTrack);
            if (!validator.isInvalid(fromBundleParams)) {
                campaignParams = fromBundleParams;
            }
        }
        // Never returns null. With nothing valid, the caller gets an empty CampaignParams.
        if (campaignParams == null) {
            campaignParams = new CampaignParams();
        }

        return campaignParams;
    }

    public CampaignParams fromBundle(Bundle bundle, Set<String> customParamsToTrack) {
        // bundle must be non-null. The null slot below is where fromUri passes the raw uri string,
        // and the other arguments keep the same order.
        Set<String> keys = bundle.keySet();

        return new CampaignParams(
             findBundleParam(bundle, keys, sourceKeys),
             findBundleParam(bundle, keys, mediumKeys),
                findBundleParam(bundle, keys, campaignKeys),
                findBundleParam(bundle, keys, idKeys),
                findBundleParam(bundle, keys, contentKeys),
                findBundleParam(bundle, keys, termKeys),
                null,
                collectBundleParams(bundle, keys, customParamsToTrack)
        );
    }

    public CampaignParams fromUri(Uri uri, Set<String> customParamsToTrack) {
        // getQueryParameterNames throws UnsupportedOperationException for an opaque,
        // non-hierarchical uri.
        Set<String> queryParams = uri.getQueryParameterNames();

        return new CampaignParams(
                findUriParam(uri, sourceKeys, queryParams),
                findUriParam(uri, mediumKeys, queryParams),
                findUriParam(uri, campaignKeys, queryParams),
                findUriParam(uri, idKeys, queryParams),
                findUriParam(uri, contentKeys, queryParams),
                findUriParam(uri, termKeys, queryParams),
                uri.toString(),
                collectUriParams(uri, queryParams, customParamsToTrack)
        );
    }

}
