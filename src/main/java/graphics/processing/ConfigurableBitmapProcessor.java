package graphics.processing;

/** BitmapProcessor makes it configurable by ProcessorConfig */
public interface ConfigurableBitmapProcessor extends BitmapProcessor {
  /** Configures the instance of the BitmapProcessor */
  void configure(ProcessorConfig config);
}
