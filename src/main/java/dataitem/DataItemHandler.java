/*
 * Defines a single callback that receives one non-null DataItem to process.
 */
package dataitem;

import com.ralnenor.simplycash.data.remote.app.model.DataItem;

import org.jetbrains.annotations.NotNull;

public interface DataItemHandler {

    void handleDataItem(@NotNull DataItem dataItem);

}
