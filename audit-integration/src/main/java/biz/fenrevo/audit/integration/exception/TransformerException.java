package biz.fenrevo.audit.integration.exception;

/**
 * Thrown when a value cannot be transformed to event data.
 */
public class TransformerException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public TransformerException(final String message) {
    super(message);
  }

  public TransformerException(final Throwable cause) {
    super(cause);
  }
}
