package gov.pr.celepar.bedel.pojo;

import java.io.Serializable;

/**
 * POJO para o servidor onde os serviços estão publicados.
 */
public class Servidor implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Protocolo, máquina e porta, como http://localhost:8080.
	 */
	private String url;

	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
