/*
 * Asks the name provider for a service address through a dynamic Axis RPC call. Each lookup builds
 * a new Service and Call aimed at the provider URL. The system acronym and the service name are
 * passed as positional arguments to the getUrlServico operation.
 */
package gov.pr.celepar.bedel.client;

import gov.pr.celepar.bedel.util.BedelConstantes;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;

/**
 * Localiza o endereço de um serviço perguntando ao provedor de nomes do Bedel.
 */
public class ServiceLocator {

	/**
	 * Pergunta ao provedor de nomes, pela operação getUrlServico, o endereço do serviço.
	 * 
	 * @param siglaSistema
	 * @param nomeServico
	 * @param urlProvedorDeNomes endereço do provedor de nomes
	 * @return o endereço do serviço
	 * @throws Exception quando o provedor de nomes não responde ou não conhece o serviço
	 */
	public static String retrieveServiceUrl(String siglaSistema, String nomeServico,
			String urlProvedorDeNomes) throws Exception {
		Call call = (Call) new Service().createCall();
		call.setTargetEndpointAddress(urlProvedorDeNomes);
		call.setOperationName(BedelConstantes.GET_URL_SERVICO);
		// Faults raised by the provider, such as an unknown service, reach the caller as
		// AxisFault. The reply is cast to String.
		return (String) call.invoke(new Object[] { siglaSistema, nomeServico });
	}
}
