// Stand-in for MaterialSpinner (fr.ganfra.materialspinner), which no registry serves: a Spinner whose position 0 is a hint row, so data item i sits at position i + 1.
package fr.ganfra.materialspinner;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

/**
 * The hint text is the layout's app:ms_hint (plain text or a string resource), else empty. The item
 * listener sees data positions (the hint row reports onNothingSelected). Not done here: the floating
 * label, error text and underline colours of the library.
 */
public class MaterialSpinner extends Spinner {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final CharSequence hint;

    /**
     * This is the stub's only constructor. The library's Context-only and style-attribute
     * constructors are absent here.
     */
    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        CharSequence text = null;
        if (attrs != null) {
            int res = attrs.getAttributeResourceValue(APP_NS, "ms_hint", 0);
            text = res != 0 ? context.getText(res) : attrs.getAttributeValue(APP_NS, "ms_hint");
        }
        hint = text != null ? text : "";
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        super.setAdapter(adapter == null ? null : new HintAdapter(adapter));
    }

    @Override
    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        if (listener == null) {
            super.setOnItemSelectedListener(null);
            return;
        }
        super.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    listener.onNothingSelected(parent);
                } else {
                    listener.onItemSelected(parent, view, position - 1, id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listener.onNothingSelected(parent);
            }
        });
    }

    private class HintAdapter extends BaseAdapter {

        private final SpinnerAdapter inner;

        HintAdapter(SpinnerAdapter inner) {
            this.inner = inner;
            inner.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return inner.getCount() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? null : inner.getItem(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position == 0 ? -1 : inner.getItemId(position - 1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return position == 0 ? hintView(parent) : inner.getView(position - 1, unlessHint(convertView), parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return position == 0 ? hintView(parent) : inner.getDropDownView(position - 1, unlessHint(convertView), parent);
        }

        private View unlessHint(View convertView) {
            return convertView != null && convertView.getTag() == HintAdapter.class ? null : convertView;
        }

        private View hintView(ViewGroup parent) {
            TextView view = new TextView(parent.getContext());
            view.setTag(HintAdapter.class);
            view.setText(hint);
            // The hint colour is a fixed grey here, unlike the library, which takes it from the
            // layout's app:ms_hintColor.
            view.setTextColor(Color.GRAY);
            int pad = Math.round(8 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            return view;
        }
    }
}
