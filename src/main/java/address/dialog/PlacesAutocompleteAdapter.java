/*
 * Shows Google Places autocomplete predictions for India in a RecyclerView and turns a tapped row
 * into full place details. Typed text goes through the Filterable path: performFiltering calls
 * fetchPredictions, which blocks on the Places task, and publishResults swaps in the new
 * prediction list and refreshes the rows. A row click fetches the place's ID, name, coordinates
 * and address and passes the Place to the listener given to setListener, so that listener must be
 * set before rows are clicked. Every request reuses the session token given at construction.
 */
package address.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.ralnenor.simplycash.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class PlacesAutocompleteAdapter extends RecyclerView.Adapter<PlacesAutocompleteAdapter.PlaceViewHolder> implements Filterable {
    /**
     * Together with normalStyle, built once in the constructor and passed to the prediction text
     * getters.
     */
    private CharacterStyle boldStyle;
    /**
     * Shared by every autocomplete request this adapter issues; being package-visible and
     * non-final, code in the same package can replace it between queries.
     */
    AutocompleteSessionToken sessionToken;
    private Context context;
    private PlaceSelectionListener listener;
    private CharacterStyle normalStyle;
    /**
     * Replaced wholesale in publishResults and read by getItemCount, onBindViewHolder and onClick;
     * it starts empty, so no rows show before the first query.
     */
    private ArrayList<Prediction> predictions = new ArrayList<>();
    private final PlacesClient placesClient;
    /**
     * One filter instance serves every query and is what getFilter returns.
     */
    private final PredictionFilter predictionFilter = new PredictionFilter();

    public interface PlaceSelectionListener {
        void onPlaceSelected(Place place);
    }

    public class PredictionFilter extends Filter {
        public PredictionFilter() {
        }

        /**
         * Android's Filter runs this off the main thread, which is why fetchPredictions may block
         * here. Null text leaves values null and count 0, so publishResults keeps the current
         * list.
         */
        @Override // android.widget.Filter
        protected Filter.FilterResults performFiltering(CharSequence charSequence) {
            Filter.FilterResults filterResults = new Filter.FilterResults();
            if (charSequence != null) {
                PlacesAutocompleteAdapter placesAutocompleteAdapter = PlacesAutocompleteAdapter.this;
                ArrayList<Prediction> fetched = placesAutocompleteAdapter.fetchPredictions(charSequence);
                if (fetched != null) {
                    filterResults.values = fetched;
                    filterResults.count = fetched.size();
                }
            }
            return filterResults;
        }

        /**
         * Results with null values, as from null text, keep the old predictions; the refresh below
         * runs either way.
         */
        @Override // android.widget.Filter
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            if (filterResults != null && filterResults.values != null) {
                PlacesAutocompleteAdapter.this.predictions = (ArrayList<Prediction>) filterResults.values;
            }
            PlacesAutocompleteAdapter.this.notifyDataSetChanged();
        }
    }

    public PlacesAutocompleteAdapter(Context context, AutocompleteSessionToken sessionToken, PlacesClient placesClient) {
        this.context = context;
        this.boldStyle = new StyleSpan(Typeface.BOLD);
        this.normalStyle = new StyleSpan(Typeface.NORMAL);
        this.placesClient = placesClient;
        this.sessionToken = sessionToken;
    }

    private ArrayList<Prediction> fetchPredictions(CharSequence text) {
        ArrayList<Prediction> arrayList = new ArrayList<>();

        // Builds the query from the text's string form, tagged with the shared session token.
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setCountry("IN") // Restricts results to India
                .setSessionToken(this.sessionToken)
                .setQuery(text.toString())
                .build();

        Task<FindAutocompletePredictionsResponse> predictionsTask = this.placesClient.findAutocompletePredictions(request);

        // Failures, timeouts and interruptions are not rethrown; they all fall through to the
        // isSuccessful check, so any of them yields an empty list.
        try {
            // Wait up to 60 seconds for the result
            Tasks.await(predictionsTask, 60, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt(); // Restore the interrupted status
        } catch (ExecutionException | TimeoutException e) {
            // Ignored; the task's state is checked below
        }

        // A task that failed, timed out or is still running is not successful, so the empty list
        // is returned; the method never returns null.
        if (predictionsTask.isSuccessful()) {
            FindAutocompletePredictionsResponse response = predictionsTask.getResult();
            if (response != null) {
                for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
                    prediction.getPlaceId();

                    // Each prediction keeps its place id for the later detail fetch, its primary
                    // text for the area line and its full text for the address line.
                    arrayList.add(new Prediction(
                            prediction.getPlaceId(),
                            prediction.getPrimaryText(this.normalStyle).toString(),
                            prediction.getFullText(this.boldStyle).toString()
                    ));
                }
            }
        }

        return arrayList;
    }

    @Override
    public Filter getFilter() {
        return this.predictionFilter;
    }

    @Override
    public int getItemCount() {
        return this.predictions.size();
    }

    @Override
    public void onBindViewHolder(PlaceViewHolder placeViewHolder, int position) {
        // Full text goes to the address view and primary text to the area view.
        placeViewHolder.addressView.setText(this.predictions.get(position).fullText);
        placeViewHolder.areaView.setText(this.predictions.get(position).primaryText);
    }

    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates place_recycler_item_layout without attaching it, since RecyclerView attaches
        // rows itself.
        return new PlaceViewHolder(((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.place_recycler_item_layout, viewGroup, false));
    }

    public void setListener(PlaceSelectionListener placeSelectionListener) {
        this.listener = placeSelectionListener;
    }

    public class PlaceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView addressView;
        private TextView areaView;

        public class PlaceFetchSuccessListener implements OnSuccessListener<FetchPlaceResponse> {
            public PlaceFetchSuccessListener() {
            }

            @Override // com.google.android.gms.tasks.OnSuccessListener
            public void onSuccess(FetchPlaceResponse fetchPlaceResponse) {
                Place place = fetchPlaceResponse.getPlace();
                // The listener field is read when details arrive, not at click time, so a later
                // setListener call also covers fetches still pending.
                PlacesAutocompleteAdapter.this.listener.onPlaceSelected(place);
            }
        }

        public class PlaceFetchFailureListener implements OnFailureListener {
            public PlaceFetchFailureListener() {
            }

            @Override // com.google.android.gms.tasks.OnFailureListener
            public void onFailure(Exception exc) {
                // Only ApiException failures show a short toast with the exception message; other
                // exceptions pass without any feedback.
                if (exc instanceof ApiException) {
                    Toast.makeText(PlacesAutocompleteAdapter.this.context, "" + exc.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }

        PlaceViewHolder(View view) {
            super(view);
            this.areaView = (TextView) view.findViewById(R.id.place_area);
            this.addressView = (TextView) view.findViewById(R.id.place_address);
            RelativeLayout itemLayout = (RelativeLayout) view.findViewById(R.id.place_item_view);
            // The whole row view receives clicks; onClick then filters by view id.
            view.setOnClickListener(this);
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION (-1) means the row has no current adapter position, for example right
            // after notifyDataSetChanged; get(-1) would throw.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Prediction item = PlacesAutocompleteAdapter.this.predictions.get(position);
            // Details are fetched only when the clicked view's id is place_item_view.
            if (view.getId() == R.id.place_item_view) {
                // Requests just ID, NAME, LAT_LNG and ADDRESS; placeId goes through String.valueOf
                // because it is stored as a CharSequence.
                FetchPlaceRequest request = FetchPlaceRequest.builder(
                        String.valueOf(item.placeId),
                        Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS)
                ).build();

                Task<FetchPlaceResponse> placeTask = PlacesAutocompleteAdapter.this.placesClient.fetchPlace(request);

                // Success forwards the Place to the listener; failure goes to the toast handler.
                placeTask.addOnSuccessListener(new PlaceFetchSuccessListener()).addOnFailureListener(new PlaceFetchFailureListener());
            }
        }
    }

    /**
     * Plain holder of one prediction's id and texts, all as CharSequence.
     */
    public class Prediction {
        public CharSequence fullText;
        public CharSequence placeId;
        public CharSequence primaryText;

        Prediction(CharSequence placeId, CharSequence primaryText, CharSequence fullText) {
            this.placeId = placeId;
            this.primaryText = primaryText;
            this.fullText = fullText;
        }

        @Override
        public String toString() {
            // A Prediction prints as its primary text.
            return this.primaryText.toString();
        }
    }
}
