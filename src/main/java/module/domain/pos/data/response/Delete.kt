/*
 * Empty type used as the data payload of a delete response.
 */
package module.domain.pos.data.response

class Delete
