package app.flags

/** Fixed option values, each carrying its raw int value. */
 
sealed class OptionFlag(val value:Int) {

     /**
      * value holds the raw int; the objects are not listed in numeric order.
      */
     object Text : OptionFlag(1)
     object Default : OptionFlag(1)
     object Number : OptionFlag(2)
     object Numeric : OptionFlag(2)
     object INTEGER : OptionFlag(2)
     object Amount : OptionFlag(2)
     object Input : OptionFlag(2)
     object Flag32 : OptionFlag(32)
     object Flag0  : OptionFlag(0)
     object Phone  : OptionFlag(3)
     object Flag262144: OptionFlag(262144)
     object Password: OptionFlag(128)

     /** The input types by their Android names. */
     object InputType {
          val PHONE: OptionFlag = Phone
     }

     
     companion object
}
