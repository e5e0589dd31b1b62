/*
 * Describes one bank entry by id, entity id, name, type, member type and nbin. Equality and
 * hashing compare all six properties. toString returns only bankName, so anything that renders the
 * object as text shows just the name.
 */
package com.zaltelin.centralbank.fundTransfer.model

data class BankListModelModel(
        var id:Int? = null,
        var entityId:String,
        var bankName:String,
        var bankType:String,
        var memberType:String,
        var nbin:String
){
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is BankListModelModel) return false
        if(this.id != other.id) return false
        if(this.entityId != other.entityId) return false
        if(this.bankName != other.bankName) return false
        if(this.bankType != other.bankType) return false
        if(this.memberType != other.memberType) return false
        if(this.nbin != other.nbin) return false
        return true
    }

    override fun hashCode(): Int {
        // A null id hashes as 0, and each later field is folded in by multiplying by 31. This
        // covers the same fields that equals compares, so equal objects get equal hashes.
        var result = id?.hashCode() ?: 0
        result = 31 * result + entityId.hashCode()
        result = 31 * result + bankName.hashCode()
        result = 31 * result + bankType.hashCode()
        result = 31 * result + memberType.hashCode()
        result = 31 * result + nbin.hashCode()
        return result
    }

    override fun toString(): String {
        return this.bankName
    }
}
