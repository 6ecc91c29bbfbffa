package co.lanralia.feedback.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The customer as sent in trigger and track request bodies.
 */
data class Customer(
    @SerializedName("name")
    @Expose
    val name: String? = null,
    @SerializedName("external_id")
    @Expose
    var externalId: String? = null,
    @SerializedName("email")
    @Expose
    val email: String? = null,
    @SerializedName("phone_number")
    @Expose
    val phoneNumber: String? = null,
    @SerializedName("custom_attributes")
    @Expose
    val customAttributes: HashMap<String, String>? = null
)
