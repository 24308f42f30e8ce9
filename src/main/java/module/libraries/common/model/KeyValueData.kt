/*
 * Models a transaction summary plus groups of labelled key/value rows, and flattens the whole tree
 * into an Android Parcel by hand. Every level writes its own fields in a fixed order, and its
 * creator reads them back in that same order. Nested objects are written inline by calling their
 * writeToParcel and read back by calling the nested CREATOR directly, so the parcel carries no
 * type markers between them. Lists go out as an int count followed by each element. The writer and
 * reader of each type must therefore change together, because a mismatch anywhere shifts every
 * field after it.
 */
package module.libraries.common.model

import android.os.Parcel
import android.os.Parcelable

/*
Response structure for a key/value layout, which looks like below,

-- info[0]
| key | value |

-- info[1]
| key | value |
| key | value |

-- info[2]
| key | value |
... and so on.

*/

data class KeyValueData(
    val trxData: TrxData,
    val info: List<Info>
) : Parcelable {
    /**
     * Zero, since every field in this tree is a string, a number or a boolean, and none is a file
     * descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes trxData first, then the count of info, then each Info inline. The creator reads in
     * exactly this order, so reordering either side shifts every later field. With two info
     * entries the parcel holds trxData's twenty-three fields, the int 2, then info[0] and info[1].
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written inline rather than with writeParcelable, so no class name comes before it, and
        // the creator must call TrxData.CREATOR itself before it reads the count.
        trxData.writeToParcel(parcel, flags)

        // The count tells the reader how many Info records follow. An empty list writes just 0 and
        // nothing after it.
        parcel.writeInt(info.size)

        // Each Info writes its full nested layout, rows included, before the next Info starts.
        info.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    /**
     * Mirrors writeToParcel: one TrxData, then the count, then that many Info records.
     */
    class KeyValueDataCreator: Parcelable.Creator<KeyValueData> {
        override fun createFromParcel(parcel: Parcel): KeyValueData {
            val trxData = TrxData.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            // A count of zero gives an empty list and no further reads. A negative count, which
            // the writer never produces, makes the ArrayList constructor throw
            // IllegalArgumentException.
            val info = ArrayList<Info>(size)
            // Each Info.CREATOR call consumes exactly one Info, including its theme and rows, so
            // the next call starts at the following record.
            repeat(size) {
                info.add(Info.CREATOR.createFromParcel(parcel))
            }
            return KeyValueData(trxData, info)
        }

        override fun newArray(size: Int): Array<KeyValueData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeyValueData> = KeyValueDataCreator()
    }

    /**
     * Defaults apply only to direct construction. The creator passes all twenty-three values
     * positionally.
     */
    data class TrxData(
        val customerNumber: String = "",
        val receiptNumber: String = "",
        val amount: Long = 0,
        val totalAmount: String = "",
        val invoiceID: String = "",
        val logoUrl: String = "",
        val productCode: String = "",
        val productName: String = "",
        val title: String = "",
        val trxInfo: String = "",
        val transactionType: Int = 0,
        val shareWithEditFee: Boolean = false,
        val share: Boolean = false,
        val trxStatus: String = "",
        val productWithEdit: Boolean = false,
        val productWithEditExpired: Int = 0,
        val isCancelAble: Boolean = false,
        // Read by the receipt's rows (DetailItemsProvider); written to the parcel after isCancelAble.
        val batchId: Int? = null, val isDownload: Boolean = false, val isPdf: Boolean = false,
        val deliveryId: String? = null, val trxType: String = "", val note: String = ""
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Field order here is the wire format, and TrxDataCreator reads the same twenty-three values
         * in the same sequence. Booleans go out as 1 or 0, and the reader treats any non-zero int
         * as true.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(customerNumber)
            parcel.writeString(receiptNumber)
            parcel.writeLong(amount)
            parcel.writeString(totalAmount)
            parcel.writeString(invoiceID)
            parcel.writeString(logoUrl)
            parcel.writeString(productCode)
            parcel.writeString(productName)
            parcel.writeString(title)
            parcel.writeString(trxInfo)
            parcel.writeInt(transactionType)
            parcel.writeInt(if (shareWithEditFee) 1 else 0)
            parcel.writeInt(if (share) 1 else 0)
            parcel.writeString(trxStatus)
            parcel.writeInt(if (productWithEdit) 1 else 0)
            parcel.writeInt(productWithEditExpired)
            parcel.writeInt(if (isCancelAble) 1 else 0)
            // writeValue puts a type tag before the value, so a null batchId goes out as a null
            // marker and comes back as null rather than 0.
            parcel.writeValue(batchId)
            parcel.writeInt(if (isDownload) 1 else 0)
            parcel.writeInt(if (isPdf) 1 else 0)
            // deliveryId is the only nullable string in TrxData, and the creator reads it without
            // !!, so null survives the round trip.
            parcel.writeString(deliveryId)
            parcel.writeString(trxType)
            parcel.writeString(note)
        }

        class TrxDataCreator: Parcelable.Creator<TrxData> {
            override fun createFromParcel(parcel: Parcel): TrxData {
                // Arguments are positional and follow the write order exactly. Each readString()!!
                // throws NullPointerException if its slot holds a null string.
                return TrxData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readValue(Int::class.java.classLoader) as Int?,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TrxData?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * KeyValueDataCreator calls this instance directly and does not look it up by class name.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TrxData> = TrxDataCreator()
        }
    }

    /**
     * One group in the layout: a header of type, label and description, its styling, and its rows.
     * An Info with three rows writes three strings, five theme strings, the int 3, eight strings
     * per row (twenty-four in all), and then key, icon and value.
     */
    data class Info(
        val type: String,
        val label: String,
        val description: String,
        val theme: Theme,
        val rows: List<Row>,
        val key: String = "",
        val icon: String = "",
        val value: String? = ""
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            parcel.writeString(label)
            parcel.writeString(description)
            // Inline like the rows below. Inside Info, the name Theme resolves to Info.Theme,
            // which writes five strings.
            theme.writeToParcel(parcel, flags)

            // The count comes before the rows, and key, icon and value come after them, so a
            // reader must consume every row before it reaches those three.
            parcel.writeInt(rows.size)
            rows.forEach {
                it.writeToParcel(parcel, flags)
            }

            parcel.writeString(key)
            parcel.writeString(icon)
            // value is the only nullable field in Info. writeString accepts null, and InfoCreator
            // reads it back without !!.
            parcel.writeString(value)
        }

        class InfoCreator: Parcelable.Creator<Info> {
            override fun createFromParcel(parcel: Parcel): Info {
                val type = parcel.readString()!!
                val label = parcel.readString()!!
                val description = parcel.readString()!!
                // Read before the row count, matching the writer.
                val theme = Theme.CREATOR.createFromParcel(parcel)

                // This holds the count, not the list. Zero yields no rows, and a negative value
                // fails in the ArrayList constructor, the same as in KeyValueDataCreator.
                val rows = parcel.readInt()

                val listRow = ArrayList<Row>(rows)
                repeat(rows) {
                    listRow.add(Row.CREATOR.createFromParcel(parcel))
                }

                // The last three reads pick up key, icon and value, which follow the rows on the
                // wire.
                return Info(
                    type,
                    label,
                    description,
                    theme,
                    listRow,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Info?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Styling for an Info header: a box type, plus a font type and colour for the label and
         * for the description. It goes out as five strings in that order. The boxType default
         * applies only to direct construction.
         */
        data class Theme(
            val boxType: String = "",
            val labelType: LabelType,
            val descriptionType: DescriptionType
        ) : Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(boxType)
                labelType.writeToParcel(parcel, flags)
                descriptionType.writeToParcel(parcel, flags)
            }

            /**
             * Same two-string shape as DescriptionType, KeyType and ValueType: fontType, then
             * fontColor, each read back with !!.
             */
            data class LabelType(
                val fontType: String,
                val fontColor: String
            ) : Parcelable {
                override fun describeContents(): Int = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(fontType)
                    parcel.writeString(fontColor)
                }

                class LabelTypeCreator: Parcelable.Creator<LabelType> {
                    override fun createFromParcel(parcel: Parcel): LabelType {
                        return LabelType(parcel.readString()!!, parcel.readString()!!)
                    }

                    override fun newArray(size: Int): Array<LabelType?> {
                        return arrayOfNulls(size)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<LabelType> = LabelTypeCreator()
                }
            }

            data class DescriptionType(
                val fontType: String,
                val fontColor: String
            ): Parcelable {
                override fun describeContents(): Int = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(fontType)
                    parcel.writeString(fontColor)
                }

                class DescriptionTypeCreator: Parcelable.Creator<DescriptionType> {
                    override fun createFromParcel(parcel: Parcel): DescriptionType {
                        return DescriptionType(parcel.readString()!!, parcel.readString()!!)
                    }

                    override fun newArray(size: Int): Array<DescriptionType?> {
                        return arrayOfNulls(size)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<DescriptionType> = DescriptionTypeCreator()
                }
            }

            /**
             * Reads boxType, then the label pair, then the description pair. Swapping the two
             * pairs would still parse, since each is two strings, but it would quietly exchange
             * label and description styling.
             */
            class InfoThemeCreator: Parcelable.Creator<Theme> {
                override fun createFromParcel(parcel: Parcel): Theme {
                    return Theme(
                        parcel.readString()!!,
                        LabelType.CREATOR.createFromParcel(parcel),
                        DescriptionType.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<Theme?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Theme> = InfoThemeCreator()
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Info> = InfoCreator()

        }

        /**
         * A single key/value line inside an Info. It goes out as type, key, value, four theme
         * strings and then icon, which is eight strings in all.
         */
        data class Row(
            val type: String,
            val key: String,
            val value: String,
            val theme: Theme,
            val icon: String = ""
        ) : Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(type)
                parcel.writeString(key)
                parcel.writeString(value)
                theme.writeToParcel(parcel, flags)
                // icon follows the theme, so RowCreator reads it last.
                parcel.writeString(icon)
            }

            /**
             * A different class from Info.Theme: it has no boxType and styles the key and the
             * value. On the wire it is four strings, key font type and colour, then value font
             * type and colour.
             */
            data class Theme(
                val keyType: KeyType,
                val valueType: ValueType
            ) : Parcelable {
                override fun describeContents(): Int = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    keyType.writeToParcel(parcel, flags)
                    valueType.writeToParcel(parcel, flags)
                }

                data class KeyType(
                    val fontType: String,
                    val fontColor: String
                ): Parcelable {
                    override fun describeContents(): Int = 0

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(fontType)
                        parcel.writeString(fontColor)
                    }

                    class KeyTypeCreator: Parcelable.Creator<KeyType> {
                        override fun createFromParcel(parcel: Parcel): KeyType {
                            return KeyType(parcel.readString()!!, parcel.readString()!!)
                        }

                        override fun newArray(size: Int): Array<KeyType?> {
                            return arrayOfNulls(size)
                        }
                    }

                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<KeyType> = KeyTypeCreator()
                    }
                }

                data class ValueType(
                    val fontType: String,
                    val fontColor: String
                ): Parcelable {
                    override fun describeContents(): Int = 0

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(fontType)
                        parcel.writeString(fontColor)
                    }

                    class ValueTypeCreator: Parcelable.Creator<ValueType> {
                        override fun createFromParcel(parcel: Parcel): ValueType {
                            return ValueType(parcel.readString()!!, parcel.readString()!!)
                        }

                        override fun newArray(size: Int): Array<ValueType?> {
                            return arrayOfNulls(size)
                        }
                    }

                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<ValueType> = ValueTypeCreator()
                    }
                }

                /**
                 * Reads KeyType, then ValueType. Both are two strings, so swapping them would not
                 * fail but would exchange key and value styling.
                 */
                class RowThemeCreator: Parcelable.Creator<Theme> {
                    override fun createFromParcel(parcel: Parcel): Theme {
                        return Theme(
                            KeyType.CREATOR.createFromParcel(parcel),
                            ValueType.CREATOR.createFromParcel(parcel)
                        )
                    }

                    override fun newArray(size: Int): Array<Theme?> {
                        return arrayOfNulls(size)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Theme> = RowThemeCreator()
                }
            }

            /**
             * Inside Row, Theme.CREATOR resolves to Row.Theme, because the nested class shadows
             * Info.Theme. Reading Info.Theme here instead would take five strings rather than four
             * and misalign every later field.
             */
            class RowCreator: Parcelable.Creator<Row> {
                override fun createFromParcel(parcel: Parcel): Row {
                    return Row(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        Theme.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Row?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Row> = RowCreator()
            }
        }

    }

}
