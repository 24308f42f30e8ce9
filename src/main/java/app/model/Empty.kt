/*
 * Class with no members; its instances carry no data and compare only by identity.
 */
package app.model

class Empty
