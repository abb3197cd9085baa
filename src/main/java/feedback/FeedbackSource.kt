package feedback

import androidx.lifecycle.LiveData

/**
 * What the rate-our-app screen asks of its view model: send the user's feedback; the answer is the
 * server's text or an error message.
 */
interface FeedbackSource {

    fun submitFeedback(comment: String, productId: String): LiveData<String>
}
