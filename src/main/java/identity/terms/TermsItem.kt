/*
 * Holds one terms text and whether its checkbox is ticked.
 */
package identity.terms

class TermsItem(
	textId: Int,
	val data: String,
	var isChecked: Boolean
)
