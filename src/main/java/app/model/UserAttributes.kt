/*
 * Mutable holder of a user's profile and consent values, each exposed to Java as a plain public
 * field through @JvmField and all starting as null. Equality and hashing walk all twenty fields in
 * declaration order, treating null as its own value, so a missing consent flag is not equal to an
 * explicit false. Because every field can be reassigned, the hash changes whenever a field does.
 */
package app.model

class UserAttributes {
    @JvmField var sub: String? = null
    @JvmField var userName: String? = null
    @JvmField var firstName: String? = null
    @JvmField var lastName: String? = null
    @JvmField var name: String? = null
    @JvmField var phone: String? = null
    @JvmField var gender: String? = null
    @JvmField var welcomeMail: Boolean? = null
    @JvmField var agreeEmail: Boolean? = null
    @JvmField var agreeSMS: Boolean? = null
    @JvmField var agreeService: Boolean? = null
    @JvmField var agreePrivacy: Boolean? = null
    @JvmField var agreePush: Boolean? = null
    @JvmField var agreeYouth: Boolean? = null
    @JvmField var agreeWelcomeMail: Boolean? = null
    @JvmField var birth: String? = null
    /**
     * Compared through Country's own equals and hashCode.
     */
    @JvmField var nationality: Country? = null
    @JvmField var memberShipLevel: Int? = null
    @JvmField var phoneNumberCountryCode: String? = null
    @JvmField var email: String? = null

    /**
     * Kotlin's != on nullable values is null-safe: two nulls match, and a null never matches a set
     * value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserAttributes) return false

        if (sub != other.sub) return false
        if (userName != other.userName) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (name != other.name) return false
        if (phone != other.phone) return false
        if (gender != other.gender) return false
        if (welcomeMail != other.welcomeMail) return false
        if (agreeEmail != other.agreeEmail) return false
        if (agreeSMS != other.agreeSMS) return false
        if (agreeService != other.agreeService) return false
        if (agreePrivacy != other.agreePrivacy) return false
        if (agreePush != other.agreePush) return false
        if (agreeYouth != other.agreeYouth) return false
        if (agreeWelcomeMail != other.agreeWelcomeMail) return false
        if (birth != other.birth) return false
        if (nationality != other.nationality) return false
        if (memberShipLevel != other.memberShipLevel) return false
        if (phoneNumberCountryCode != other.phoneNumberCountryCode) return false
        if (email != other.email) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0; with every field null each step is 31 * 0 + 0, so a fresh
        // instance hashes to 0 and equals any other fresh instance.
        var result = sub?.hashCode() ?: 0
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        // Boolean hash codes are 1231 for true and 1237 for false, which keeps true, false and
        // null (0) distinct in this step.
        result = 31 * result + (welcomeMail?.hashCode() ?: 0)
        result = 31 * result + (agreeEmail?.hashCode() ?: 0)
        result = 31 * result + (agreeSMS?.hashCode() ?: 0)
        result = 31 * result + (agreeService?.hashCode() ?: 0)
        result = 31 * result + (agreePrivacy?.hashCode() ?: 0)
        result = 31 * result + (agreePush?.hashCode() ?: 0)
        result = 31 * result + (agreeYouth?.hashCode() ?: 0)
        result = 31 * result + (agreeWelcomeMail?.hashCode() ?: 0)
        result = 31 * result + (birth?.hashCode() ?: 0)
        result = 31 * result + (nationality?.hashCode() ?: 0)
        // An Int's hash is its own value, so a level of 3 adds exactly 3 here.
        result = 31 * result + (memberShipLevel?.hashCode() ?: 0)
        result = 31 * result + (phoneNumberCountryCode?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserAttributes(sub=$sub, userName=$userName, firstName=$firstName, lastName=$lastName, name=$name, phone=$phone, gender=$gender, welcomeMail=$welcomeMail, agreeEmail=$agreeEmail, agreeSMS=$agreeSMS, agreeService=$agreeService, agreePrivacy=$agreePrivacy, agreePush=$agreePush, agreeYouth=$agreeYouth, agreeWelcomeMail=$agreeWelcomeMail, birth=$birth, nationality=$nationality, memberShipLevel=$memberShipLevel, phoneNumberCountryCode=$phoneNumberCountryCode, email=$email)"
    }
}
