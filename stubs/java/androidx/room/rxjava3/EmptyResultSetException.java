// Stand-in for androidx.room:room-rxjava3 (not served by the Maven registry): the error a Room
// Single gives when its query finds no row.
package androidx.room.rxjava3;

public class EmptyResultSetException extends RuntimeException {
  public EmptyResultSetException(String message) {
    super(message);
  }
}
