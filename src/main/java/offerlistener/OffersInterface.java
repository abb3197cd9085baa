package offerlistener;

/**
 * Told by OffersAdapter which offer the user tapped: its list position and its offer id.
 */
public interface OffersInterface {

    void onOfferSelected(int position, int offerId);
}
