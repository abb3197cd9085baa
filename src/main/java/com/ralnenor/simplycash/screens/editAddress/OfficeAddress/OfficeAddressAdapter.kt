/*
 * Supplies address suggestions through Android's Filter mechanism. performFiltering runs on a
 * worker thread and blocks on a Places autocomplete request. publishResults then runs on the UI
 * thread, swaps in the new prediction list and refreshes the view. getCount and getItem read only
 * that list, not the ArrayAdapter's own storage.
 */
package com.ralnenor.simplycash.screens.editAddress.OfficeAddress

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import java.util.concurrent.TimeUnit

/**
 * Suggestions for the office address field (none while the Places client is not set up): each item is the full text of a Places prediction
 * (restricted to India) for the typed text. getItem(position).toString() is the chosen address.
 */
class OfficeAddressAdapter(
    context: Context,
    private val sessionToken: AutocompleteSessionToken?,
    private val placesClient: PlacesClient?
) : ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line), Filterable {

    /**
     * Replaced as a whole in publishResults and never changed in place.
     */
    private var predictions: List<String> = ArrayList()

    override fun getCount(): Int = predictions.size

    override fun getItem(position: Int): String = predictions[position]

    override fun getFilter(): Filter = predictionFilter

    private val predictionFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            // A null constraint yields empty results with a count of 0.
            if (constraint != null) {
                val found = fetchPredictions(constraint)
                results.values = found
                results.count = found.size
            }
            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // With no matches, the old list stays and notifyDataSetInvalidated is called instead
            // of clearing it.
            if (results != null && results.count > 0) {
                predictions = results.values as List<String>
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }
        }
    }

    /** Runs on the filter's worker thread, so it waits for the Places answer. */
    private fun fetchPredictions(text: CharSequence): List<String> {
        val request = FindAutocompletePredictionsRequest.builder()
            .setCountry("IN")
            .setSessionToken(sessionToken)
            .setQuery(text.toString())
            .build()
        // Without a client there is no request, so there are no suggestions.
        val task = placesClient?.findAutocompletePredictions(request) ?: return ArrayList()
        try {
            // Blocks the worker thread for up to 60 seconds. A timeout or failure falls through to
            // the isSuccessful check below, which then gives an empty list.
            Tasks.await(task, 60, TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
            // Catching InterruptedException clears the interrupt flag, so it is set again for the
            // code that owns the thread.
            Thread.currentThread().interrupt()
        } catch (e: Exception) {
        }
        val found = ArrayList<String>()
        if (task.isSuccessful) {
            // getFullText(null) returns the plain text, with no styling on the matched parts.
            task.result?.autocompletePredictions?.forEach { found.add(it.getFullText(null).toString()) }
        }
        return found
    }
}
