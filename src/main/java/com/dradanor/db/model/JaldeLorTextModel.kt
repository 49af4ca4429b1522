/*
 * Realm-stored record of a text entry with its author, language and used flag, kept beside count
 * settings and a language list; every field has a default value.
 */
package com.dradanor.db.model

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

import org.mongodb.kbson.BsonObjectId

/** 今日の名言 */
class JaldeLorTextModel: RealmObject {
    /**
     * Primary key; each new instance generates a fresh BsonObjectId unless one is assigned.
     */
    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()

    /**
     * Separate from _id and not enforced unique here; defaults to 0.
     */
    var id: Int = 0

    /** 言語リスト */
    var quoteLangList: RealmList<String> = realmListOf()

    /** 未使用最小数 */
    var quotesUnusedMinimum: Int = 0

    /** 今回の取得数 */
    var quotesThis: Int = 0

    /** 保存最大数 */
    var quotesStoredMaximum: Int = 0

    /** 言語 */
    var quoteLang: String = ""

    /** 著者 */
    var author: String = ""

    var catchphrase: String = ""

    /** 使ったか false -> 未 / true -> 済 */
    var isUse: Boolean = false

    /** 同日 時間 */
    var sameDayTime: String = ""

    var watchStartsId: Int = 0

    /**
     * Renders every property; string fields are quoted except sameDayTime.
     */
    override fun toString(): String =
        "JaldeLorTextModel(_id=${_id}, id=$id, quoteLangList=$quoteLangList, quotesUnusedMinimum=$quotesUnusedMinimum, quotesThis=$quotesThis, quotesStoredMaximum=$quotesStoredMaximum, quoteLang='$quoteLang', author='$author', catchphrase='$catchphrase', isUse=$isUse, sameDayTime=$sameDayTime, watchStartsId=$watchStartsId)"
}
