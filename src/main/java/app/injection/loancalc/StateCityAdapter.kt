/*
 * Shows one row per key of the sorted state map, with a 1-based row number, the key, and a
 * reformatted string taken from the city list at the same index. onCreateViewHolder inflates the
 * row layout, ViewHolder caches its text views, and onBindViewHolder fills them. The row count
 * comes from the map, so the city list must have at least as many entries as the map, in the same
 * key order.
 */
package app.injection.loancalc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ralnenor.simplycash.R

import java.util.TreeMap

import org.json.JSONArray

class StateCityAdapter(
    stateCityListArray: TreeMap<String, JSONArray>,
    citylistArray: ArrayList<String>
) :
    RecyclerView.Adapter<StateCityAdapter.ViewHolder>() {
    private val stateCityMap: TreeMap<String, JSONArray>
    private var cityLists: ArrayList<String>

    init {
        stateCityMap = stateCityListArray
        cityLists = citylistArray
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_state_city_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Adapter positions start at zero, so the first row shows "1".
        val setPosition:Int = position + 1
        holder.getPositionText().setText(setPosition.toString())
        // TreeMap keys are in ascending order, and elementAt walks the key set from the start on
        // every bind, so lookup cost grows with the position.
        holder.getStateNameText().setText(stateCityMap.keys.elementAt(position).toString())

        var locationList  = ArrayList<String>()
        // Strip the two leading and two trailing characters, then put each entry on its own line without quotes
        val simpleLocation: StringBuilder = StringBuilder(cityLists[position])
        simpleLocation.replace(0, 2, "")
        // The entry needs at least four characters, or this second replace gets a negative start
        // index and throws.
        simpleLocation.replace(simpleLocation.length - 2, simpleLocation.length, "")
        var siString = simpleLocation.toString()
        // Example: ["Pune","Nagpur"] becomes Pune","Nagpur after stripping, then Pune on one line
        // and Nagpur on the next.
        val result: String = siString.replace(",", "\n").replace("\"", "")
        holder.getLocationText().setText(result)

    }

    /**
     * The views are looked up once when the holder is built, so binding does no findViewById
     * calls.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var positionText: TextView
        private var stateNameText:TextView
        private var locationText:TextView
        private var mView: View

        init {
            positionText = view.findViewById(R.id.positionTv)
            stateNameText = view.findViewById(R.id.stateNameTv)
            locationText =view.findViewById(R.id.locationList)
            mView = view.findViewById(R.id.view)
        }
        fun getPositionText():TextView{
            return positionText
        }

        fun getStateNameText():TextView{
            return stateNameText
        }
        fun getLocationText():TextView{
            return locationText
        }

    }
    /**
     * The count uses the map size, not the city list size.
     */
    override fun getItemCount(): Int {
        return stateCityMap.size
    }
}
