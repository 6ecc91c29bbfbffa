package co.lanralia.feedback.data.model

/**
 * Customer data the host app passes to show or track.
 */
data class LanraliaCustomer(
    val name: String? = null,
    val externalId: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val customAttributes: HashMap<String, String>? = null
)
