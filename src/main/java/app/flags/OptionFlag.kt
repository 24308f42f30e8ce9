package app.flags

/** Fixed option values, each carrying its raw int value. */
 
sealed class OptionFlag(val value:Int) {

     /**
      * value holds the raw int; the objects are not listed in numeric order.
      */
     object Flag1 : OptionFlag(1)
     object Flag2 : OptionFlag(2)
     object Flag32 : OptionFlag(32)
     object Flag0  : OptionFlag(0)
     object Flag3  : OptionFlag(3)
     object Flag262144: OptionFlag(262144)
     object Flag128: OptionFlag(128)

     
     companion object
}
