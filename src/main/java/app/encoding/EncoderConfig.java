package app.encoding;

/**
 * Configuration on which encoders can be registered.
 */
public interface EncoderConfig<T extends EncoderConfig<T>> {

  /**
   * Register a new encoder on the configuration.
   *
   * @param uClass       class to encode with given encoder
   * @param uConfigurator encoder used to encode given class type
   * @return the current configuration
   */
  <U> T                             registerEncoder(Class<U> uClass, com.google.firebase.encoders.ObjectEncoder<? super U> uConfigurator);
}
