/*
 * Feeds a list of SpeedResult records to an Android list view and also formats single records as
 * text. getView fills one row per position from the results_list_item layout, while getSummary and
 * formatHtml build a one-line text and an HTML description of a record for other callers. The
 * items list is the same object handed to ArrayAdapter, so clearing it here empties what the
 * adapter shows. The unitMode fixed at construction makes every formatter either print the stored
 * values labelled kbps or divide them by 1000 and label them Mbps.
 */
package internet.speedlite.speedmeter2018;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

public class ResultsAdapter extends ArrayAdapter<SpeedResult> {

    // 0 = kbps, 1 = Mbps
    private long unitMode;

    /**
     * Same list object given to the superclass; changing it here changes what the adapter counts
     * and displays.
     */
    private ArrayList<SpeedResult> items;

    Context context;

    public ResultsAdapter(Context context, int textViewResourceId, ArrayList<SpeedResult> items, long unitMode) {
        super(context, textViewResourceId, items);
        this.items = items;
        this.unitMode = unitMode;
        this.context = context;
    }

    /**
     * Returns the R.string.brakDanychTxt text when unitMode is neither 0 nor 1. Example with
     * download 12345.6 and upload 2048: mode 0 gives "12345.60 kbps" and "2048.00 kbps", mode 1
     * gives "12.35 Mbps" and "2.05 Mbps". Ping comes from SpeedResult.getPing, so a stored 3001
     * appears as "> 3000 ms".
     */
    public String getSummary(int position) {

        String summaryTxt = context.getString(R.string.brakDanychTxt);

        // Fixing the decimal separator to '.' keeps output such as "12.35" the same in locales
        // that would otherwise print a comma.
        DecimalFormat df2 = new DecimalFormat("0.00");
        DecimalFormatSymbols custom = new DecimalFormatSymbols();
        custom.setDecimalSeparator('.');
        df2.setDecimalFormatSymbols(custom);

        if (unitMode == 0L) {
            summaryTxt = context.getString(R.string.downloadTxt) + ": " +
                    df2.format(items.get(position).getDownload()) + " kbps | " + context.getString(R.string.uploadTxt) + ": " +
                    df2.format(items.get(position).getUpload()) + " kbps | " + context.getString(R.string.pingTxt) + ": " +
                    items.get(position).getPing() + " ms";
        } else if (unitMode == 1L) {
            // Dividing by 1000 rather than 1024 turns the kbps figure into Mbps.
            summaryTxt = context.getString(R.string.downloadTxt) + ": " +
                    df2.format(items.get(position).getDownload() / 1000) + " Mbps | " + context.getString(R.string.uploadTxt) + ": " +
                    df2.format(items.get(position).getUpload() / 1000) + " Mbps | " + context.getString(R.string.pingTxt) + ": " +
                    items.get(position).getPing() + " ms";
        }

        return summaryTxt;
    }

    public String getIp(int position) {

        context.getString(R.string.brakDanychTxt);

        return items.get(position).getIp();
    }

    public int getThreads(int position) {
        return items.get(position).getThreads();
    }

    @Override
    public void clear() {
        // Clears the shared backing list directly and then notifies, so an attached list view
        // redraws with no rows.
        items.clear();
        notifyDataSetChanged();
    }

    public int getRank(int position) {
        return items.get(position).getRank();
    }

    public int getConnections(int position) {
        // A null element yields 0 connections here instead of reaching into the record.
        if (items.get(position) != null) {
            return items.get(position).getConnections();
        } else {
            return 0;
        }
    }

    public Drawable getIcon(int position) {

        // Starts from the blank drawable and replaces it for connType 1 (wifi), 2 (mobile_fast) or
        // 3 (mobile); any other value, such as 0, keeps blank.
        Drawable image = getContext().getResources().getDrawable(R.drawable.blank);

        if (items.get(position).getConnType() == 1) {
            image = getContext().getResources().getDrawable(R.drawable.wifi);
        }

        if (items.get(position).getConnType() == 2) {                                   // mobile
            image = getContext().getResources().getDrawable(R.drawable.mobile_fast);
        }

        if (items.get(position).getConnType() == 3) {                                   // mobile
            image = getContext().getResources().getDrawable(R.drawable.mobile);
        }

        return image;
    }

    /**
     * Builds the same figures as getSummary plus data, IP and coordinates, as HTML with each label
     * in <b> and <br> between fields. A latitude of 91.0 or longitude of 181.0 shows as "-", and a
     * unitMode other than 0 or 1 returns the R.string.brakDanychTxt text.
     */
    public String formatHtml(int position) {

        String summaryTxt = context.getString(R.string.brakDanychTxt);

        DecimalFormat df2 = new DecimalFormat("0.00");
        DecimalFormatSymbols custom = new DecimalFormatSymbols();
        custom.setDecimalSeparator('.');
        df2.setDecimalFormatSymbols(custom);

        if (unitMode == 0L) {
            summaryTxt = "<b>" + context.getString(R.string.downloadTxt) + ":</b> " +
                    df2.format(items.get(position).getDownload()) + " kbps<br>" +
                    "<b>" + context.getString(R.string.uploadTxt) + ":</b> " +
                    df2.format(items.get(position).getUpload()) + " kbps<br>" +
                    "<b>" + context.getString(R.string.pingTxt) + ":</b> " +
                    items.get(position).getPing() + " ms<br>" +
                    "<b>" + context.getString(R.string.dataTxt) + ":</b> " +
                    items.get(position).getDataUsed() + "<br>" +
                    "<b>" + context.getString(R.string.ipTxt) + ":</b> " +
                    items.get(position).getIp() + "<br>" +
                    "<b>" + context.getString(R.string.latitudeInfoTxt) + ":</b> " +
                    items.get(position).getLatitude() + "<br>" +
                    "<b>" + context.getString(R.string.longitudeInfoTxt) + ":</b> " +
                    items.get(position).getLongitude();
        } else if (unitMode == 1L) {
            summaryTxt = "<b>" + context.getString(R.string.downloadTxt) + ":</b> " +
                    df2.format(items.get(position).getDownload() / 1000) + " Mbps<br>" +
                    "<b>" + context.getString(R.string.uploadTxt) + ":</b> " +
                    df2.format(items.get(position).getUpload() / 1000) + " Mbps<br>" +
                    "<b>" + context.getString(R.string.pingTxt) + ":</b> " +
                    items.get(position).getPing() + " ms<br>" +
                    "<b>" + context.getString(R.string.dataTxt) + ":</b> " +
                    items.get(position).getDataUsed() + "<br>" +
                    "<b>" + context.getString(R.string.ipTxt) + ":</b> " +
                    items.get(position).getIp() + "<br>" +
                    "<b>" + context.getString(R.string.latitudeInfoTxt) + ":</b> " +
                    items.get(position).getLatitude() + "<br>" +
                    "<b>" + context.getString(R.string.longitudeInfoTxt) + ":</b> " +
                    items.get(position).getLongitude();
        }

        return summaryTxt;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // Inflates a new row only when no recycled view is passed in; otherwise the old row's
        // views are overwritten field by field below.
        if (v == null) {
            LayoutInflater vi;
            vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.results_list_item, null);
        }

        // A position past the end of the list returns the view without filling it.
        if (items.size() > position) {
            SpeedResult item = items.get(position);

            if (item != null) {

                TextView date = (TextView) v.findViewById(R.id.results_item_date_txt);
                TextView ping = (TextView) v.findViewById(R.id.results_item_ping_txt);
                TextView download = (TextView) v.findViewById(R.id.results_item_download_txt);
                TextView upload = (TextView) v.findViewById(R.id.results_item_upload_txt);
                ImageView icon = (ImageView) v.findViewById(R.id.results_item_icon);

                // Even positions get results_row and odd ones results_row_alternate, so the
                // shading alternates from row 0.
                if (position % 2 == 0) {
                    v.setBackgroundResource(R.drawable.results_row);
                } else {
                    v.setBackgroundResource(R.drawable.results_row_alternate);
                }

                // Set Text
                if (date != null) {
                    // The view looked up as the date view shows the record's dataUsed string.
                    date.setText(item.getDataUsed());
                }

                if (ping != null) {
                    // getPing returns a String, so this sets text directly and shows "> 3000" for
                    // a stored ping of 3001.
                    ping.setText(item.getPing());
                }

                if (download != null) {
                    DecimalFormat df2 = new DecimalFormat("0.00");
                    DecimalFormatSymbols custom = new DecimalFormatSymbols();
                    custom.setDecimalSeparator('.');
                    df2.setDecimalFormatSymbols(custom);

                    // With a unitMode other than 0 or 1 neither branch runs, and a recycled row
                    // keeps the text it had before.
                    if (unitMode == 0L) {
                        download.setText(df2.format(item.getDownload()));
                    } else if (unitMode == 1L) {
                        download.setText(df2.format(item.getDownload() / 1000));
                    }
                }

                if (upload != null) {
                    DecimalFormat df2 = new DecimalFormat("0.00");
                    DecimalFormatSymbols custom = new DecimalFormatSymbols();
                    custom.setDecimalSeparator('.');
                    df2.setDecimalFormatSymbols(custom);

                    if (unitMode == 0L) {
                        upload.setText(df2.format(item.getUpload()));
                    } else if (unitMode == 1L) {
                        upload.setText(df2.format(item.getUpload() / 1000));
                    }
                }

                // Icon
                if (icon != null) {
                    int connType = item.getConnType();

                    // Same connType mapping as getIcon; the explicit blank fallback matters here
                    // because a recycled row would otherwise keep its previous icon.
                    if (connType == 1) {
                        icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.wifi));
                    } else if (connType == 2) {
                        icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.mobile_fast));
                    } else if (connType == 3) {
                        icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.mobile));
                    } else {
                        icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.blank));
                    }
                }
            }
        }

        return v;
    }
}
