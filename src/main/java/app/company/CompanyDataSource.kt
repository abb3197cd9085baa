package app.company

import androidx.lifecycle.LiveData
import com.ralnenor.simplycash.data.remote.app.model.DataItem

/**
 * What CompanyNameActivity calls on its view model (CompanyNameViewModel).
 */
interface CompanyDataSource {

    fun fetchCompanies(companyId: String, companyName: String): LiveData<List<DataItem>?>
}
