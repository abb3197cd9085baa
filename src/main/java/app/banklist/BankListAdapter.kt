/*
 * Shows a fixed list of bank entries as rows, each with a process message, a trimmed name and a
 * logo loaded by Glide. The dialog passes in the item list, a logo base URL and a fallback URL.
 * onCreateViewHolder inflates one row per holder, each holder looks up its three views once, and
 * onBindViewHolder fills them for a given position.
 */
package app.banklist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.remote.app.model.DataItem
import app.ui.ViewUtils

class BankListAdapter(
    private val bankBaseUrl: String,
    private val list: List<DataItem>,
    private val defaultUrl: String
) : RecyclerView.Adapter<BankListAdapter.BankViewHolder>() {
    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        val bankItem = list[position]
        holder.bankProcessTextView.text = bankItem.tatMessage
        ViewUtils.formatTextView(holder.bankProcessTextView)
        // The id is what the row shows as the bank name; a null id throws at the non-null
        // assertion, so every item must carry one.
        holder.bankNameTextView.text = bankItem.id!!.trim()

        // The base URL and the item path are joined by plain concatenation, so a base "logos/" and
        // a url "a.png" give "logos/a.png"; if either one is null or empty, the fallback URL is
        // used instead.
        var logo = if (!(bankBaseUrl.isNullOrEmpty() ||
                    bankItem.url.isNullOrEmpty())
        ) {
            "$bankBaseUrl${bankItem.url}"

        } else {
            defaultUrl
        }


        // The placeholder drawable is shown while the logo is still loading.
        val glideOptions =
            RequestOptions()
                .placeholder(R.drawable.ic_pre_requisite_bank)

        Glide.with(
            holder.bankIconImageView.context
        )
            .load(logo)
            .apply(glideOptions)
            .into(holder.bankIconImageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.bank_icon_row,
            parent,
            false
        )

        return BankViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class BankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val bankProcessTextView: TextView =
            itemView.findViewById(R.id.bankProcessTv)
        val bankNameTextView: TextView =
            itemView.findViewById(R.id.bankNameTv)
        val bankIconImageView: ImageView =
            itemView.findViewById(R.id.bankIcon)
    }

}
