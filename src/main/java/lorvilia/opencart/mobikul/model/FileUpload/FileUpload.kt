package lorvilia.opencart.mobikul.model.FileUpload

/** Answer of marketplace/upload: where the shop stored the uploaded file. */
class FileUpload(val error: Int?, val message: String?, val image: String?)
